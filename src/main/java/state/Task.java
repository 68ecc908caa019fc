/*
 * Holds a task's settings as public mutable fields, all set by one constructor that also stamps
 * the creation time.
 */
package state;

public final class Task {
    public String label = "";
    public byte enabled;
    public short appVersion;
    public short appBuild;
    /**
     * These -1 defaults and the others are overwritten by the only constructor, so none survives
     * construction.
     */
    public int order = -1;
    public String tag = "";
    public TaskDetail detail = new TaskDetail();
    public int first = -1;
    public int last = -1;
    public long createdAt;

    public Task(String label,
            byte enabled, short appVersion, short appBuild, int order, String tag, TaskDetail detail,
            int first, int last) {
        this.label = label;
        this.appVersion = appVersion;
        this.appBuild = appBuild;
        this.order = order;
        this.tag = tag;
        this.detail = detail;
        this.first = first;
        this.last = last;
        // Wall-clock milliseconds since the epoch at construction, not taken from any argument.
        this.createdAt = System.currentTimeMillis();
        this.enabled = enabled;
    }
}
