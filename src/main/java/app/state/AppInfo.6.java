/*
 * Plain holder of a build number, a version string and an addTask integer, all public, mutable and
 * unchecked.
 */
package app.state;

final public class AppInfo {
    public int appBuild;
    public String appVersion;
    public int addTask;
}
