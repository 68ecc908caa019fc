/*
 * Groups four short values that are set once through the constructor and stay publicly writable
 * afterward.
 */
package state;

public final class AppSettings {
    public short label;
    public short addTask;
    public short appVersion;
    public short appBuild;

    /**
     * Each argument goes to the field at the same position.
     */
    public AppSettings(short labelId, short addTaskId, short appVersionId, short appBuildId) {
        label = labelId;
        addTask = addTaskId;
        appVersion = appVersionId;
        appBuild = appBuildId;
    }
}
