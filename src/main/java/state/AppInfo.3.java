/*
 * Plain mutable holder for one int and two version strings, with no methods.
 */
package state;

public final class AppInfo {
  public int addTask;
  public String appVersion;
  public String appBuild;
}
