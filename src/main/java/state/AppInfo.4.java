package state;

/**
 * Plain holder; each field stays 0 until a caller assigns it.
 */
public final class AppInfo {
    public int label;
    public int addTask;
    public int appVersion;
    public int appBuild;
}
