/**
 * Holds three public mutable fields, two ints and a string, without any behavior or checks.
 */
public final class AppMeta {
    public int addTask;
    public int appBuild;
    public String appVersion;
}
