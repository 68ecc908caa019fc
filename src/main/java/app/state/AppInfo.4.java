/*
 * Mutable record of integer app fields; the constructors set only addTask and appVersion, leaving
 * the others zero.
 */
package app.state;

public final class AppInfo {

    public int tag = 0;
    public int addTask;
    public int label = 0;
    public int appVersion;
    public int appBuild;
    public int appRevision;

    /**
     * The tag argument fills addTask; the tag field itself stays 0.
     */
    public AppInfo(int tag, int appVersion) {
        this.addTask = tag;
        this.appVersion = appVersion;
    }

    public AppInfo() {
        this.addTask = 0;
        this.appVersion = 0;
    }
}
