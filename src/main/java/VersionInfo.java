/**
 * Mutable holder of four public short values; the constructor takes label last, after the three
 * fields declared together, and copies each argument unchanged.
 */
public final class VersionInfo {
  public short label;

  public short addTask, appVersion, appBuild;

  public VersionInfo(
    short addTask,
    short appVersion,
    short appBuild,
    short label
  ) {
    this.addTask = addTask;
    this.appVersion = appVersion;
    this.appBuild = appBuild;
    this.label = label;
  }
}
