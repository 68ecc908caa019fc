// Task registry
public final class TaskRegistry {
    public TaskEntry[] entries;
    public TaskItem[] items;
    public long total;
    public short[] codes;
    /**
     * Set once per instance to epoch milliseconds at construction time.
     */
    public long createdAt = System.currentTimeMillis();
}
