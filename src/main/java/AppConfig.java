/**
 * Mutable holder; fields stay zero and null until assigned.
 */
// 配置信息类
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
