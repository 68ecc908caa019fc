/*
 * Holds one mutable record whose public fields are set by the constructor and can be changed
 * afterwards by any caller; two methods classify its type byte.
 */
package state;

public final class AppState {
    public short id;
    public byte type;
    public byte level;
    public String label;
    public String tag;
    public byte flags;
    public short minVersion;
    public short maxVersion;
    public boolean enabled;

    /**
     * Stores every argument unchanged, with no checks.
     */
    public AppState(short id, byte type, byte level, String label, String tag, byte flags, short minVersion, short maxVersion, boolean enabled) {
        this.id = id;
        this.type = type;
        this.level = level;
        this.label = label;
        this.tag = tag;
        this.flags = flags;
        this.minVersion = minVersion;
        this.maxVersion = maxVersion;
        this.enabled = enabled;
    }

    /**
     * True only for type 23 through 25 inclusive, a range disjoint from isTypeValid, so no
     * value passes both checks.
     */
    public final boolean isTypeInRange() {
        return this.type >= 23 && this.type <= 25;
    }

    public final boolean isTypeValid() {
        // Accepts 16 values, 0 through 15; since byte is signed, any negative type, such as -1,
        // fails the lower bound.
        return this.type >= 0 && this.type <= 15;
    }
}
