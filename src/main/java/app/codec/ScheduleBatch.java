/*
 * Mutable holder for schedule entries, labels and task numbers; createdAt takes construction time
 * in epoch milliseconds, while updatedAt starts at zero.
 */
package app.codec;

public final class ScheduleBatch
{
    public ScheduleEntry[]              entries;
    public ScheduleLabel[]              labels;
    public short[]                      addTasks;
    public long                         updatedAt = 0L;
    public long                         createdAt = System.currentTimeMillis();
}
