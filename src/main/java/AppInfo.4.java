// Application info class
public final class AppInfo {
    /**
     * Stays null until assigned, since no initializer is given.
     */
    public AppData data;
    public int appVersion;
    public int appBuild;
    public int tag;
    /**
     * Starts empty rather than null.
     */
    public String label = "";
}
