/*
 * Mutable holder pairing an integer version with a build string.
 */
package codec;

public final class AppInfo {
    public int appVersion;
    public String appBuild;
}
