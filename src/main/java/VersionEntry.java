/**
 * Plain record with public fields and range checks on {@code type}.
 */
public final class VersionEntry {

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
     * Stores each argument as given, with no checks, so an out-of-range type is kept and only the
     * two type methods report it.
     */
    public VersionEntry(short id, byte type, byte level, String label,
                  String tag, byte flags, short minVersion, short maxVersion,
                  boolean enabled) {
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
     * Accepts 0 through 15 inclusive; negative byte values fail.
     */
    public final boolean isTypeValid() {
        return type >= 0 && type <= 15;
    }

    /**
     * Accepts only 23, 24 or 25, a range disjoint from isTypeValid, so no type passes both checks.
     */
    public final boolean isTypeInRange() {
        return type >= 23 && type <= 25;
    }

}
