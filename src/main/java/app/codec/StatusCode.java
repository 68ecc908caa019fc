/*
 * Holds a mutable status record whose public fields can be set directly; the full constructor
 * derives the code from a type index and fills every field except rank.
 */
package app.codec;

public final class StatusCode {

    public int code;
    public int major;
    public int minor;
    public String name;
    public boolean enabled;
    public int size;
    /**
     * Neither constructor sets rank, so it stays 0 until assigned.
     */
    public int rank;

    /**
     * Leaves every number 0, name null and enabled false.
     */
    public StatusCode() {

    }

    public StatusCode(int type, int major, int minor, String name,
            int size, boolean enabled) {
        // Maps the type index to its code; other types leave the code at 0
        switch (type) {
        // For example, type 3 yields code 643, while type 7 keeps 0.
        case 0:
            code = 647;
            break;
        case 1:
            code = 1182;
            break;
        case 2:
            code = 1181;
            break;
        case 3:
            code = 643;
            break;
        case 4:
            code = 645;
            break;
        case 5:
            code = 676;
            break;
        case 6:
            code = 1119;
            break;
        default:
            break;
        }

        this.major = major;
        this.minor = minor;
        this.name = name;
        this.size = size;
        this.enabled = enabled;
    }
}
