/**
 * Mutable holder; fields stay zero and null until assigned.
 */
// Configuration info class
public final class AppConfig {
    public int label;

    public String tag;

    /**
     * Signed bytes, so each flag holds only -128 to 127.
     */
    public byte flagA;
    public byte flagB;
    public short code;
}
