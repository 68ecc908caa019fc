/*
 * Mutable holder of application metadata with public fields and no logic; its arrays and strings
 * stay null until assigned.
 */
package codec;

public final class AppInfo {
    public int size;
    public byte checksum;
    public String[] tag;
    public Label[] label;
    public int appBuild;
    public String appVersion;
    public int code;
}
