/*
 * Mutable record of a task's label, mode, two short numbers, code, summary, detail and two ints,
 * stamped with its creation time.
 */
package app.state;

public final class TaskEntry {
    /**
     * The only constructor overwrites every initializer, so passing null for label, summary or
     * detail leaves null, not these defaults.
     */
    public String label = "";
    public byte mode;
    public short major;
    public short minor;
    public int code = -1;
    public String summary = "";
    public TaskDetail detail = new TaskDetail();
    public int first = -1;
    public int second = -1;
    public long createdAt;

    public TaskEntry(final String label, final byte mode,
                     final short major, final short minor,
                     final int code, final String summary,
                     final TaskDetail detail,
                     int first, int second) {
        this.label = label;
        this.major = major;
        this.minor = minor;
        this.code = code;
        this.summary = summary;
        this.detail = detail;
        this.first = first;
        this.second = second;
        // Wall-clock milliseconds at construction; entries built within one millisecond get equal
        // values.
        this.createdAt = System.currentTimeMillis();
        this.mode = mode;
    }
}
