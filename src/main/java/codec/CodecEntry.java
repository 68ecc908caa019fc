package codec;

public final class CodecEntry {

    public short   code;
    public byte    kind;
    public byte    level;
    public String  title;
    public String  label;
    public byte    mode;
    public short   start;
    public short   end;
    public boolean enabled;
    public short first;

    public short second;

    public boolean ready = false;

    public String name;

    /**
     * Fills only the coded fields; first, second and name keep their defaults, and ready stays
     * false.
     */
    public CodecEntry(short code, byte kind, byte level, String title, String label,
                      byte mode, short start, short end, boolean enabled) {
        this.code     = code;
        this.kind     = kind;
        this.level    = level;
        this.title    = title;
        this.label    = label;
        this.mode     = mode;
        this.start    = start;
        this.end      = end;
        this.enabled  = enabled;
    }

    /**
     * Sets only name, first and second, so kind stays 0 and isLowRange returns true for such
     * entries.
     */
    public CodecEntry(String name, short first, short second) {
        this.first = first;
        this.second = second;
        this.name = name;
    }

    /**
     * Inclusive test on the signed byte kind: kind 5 passes, and a negative kind fails.
     */
    public final boolean isLowRange()  { return (kind >= 0x00 && kind <= 0x0F); }
    /**
     * True only for kind 0x17, 0x18 or 0x19.
     */
    public final boolean isHighRange() { return (kind >= 0x17 && kind <= 0x19); }
}
