/*
 * Plain mutable holder for an application version string, build number and task string.
 */
package codec;

public final class AppInfo {

    public String appVersion;
    public int appBuild;
    public String addTask;

    public AppInfo() {
    }
}
