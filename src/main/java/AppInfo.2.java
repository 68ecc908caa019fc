/**
 * Plain data holder with two public strings and one public int, read and written directly by
 * callers.
 */
public final class AppInfo {
    public String appVersion;
    public String appBuild;
    public int addTask;
}
