/*
 * Mutable holder pairing one schedule record with a tag, a task number and app version and build
 * numbers.
 */
package app.codec;

public final class ScheduleMeta
{
    public ScheduleRecord                                            entries;
    /**
     * Starts empty rather than null until reassigned.
     */
    public String                                                    tag    = "";
    public int                                                       addTask;
    public int                  app_version;
    public int                                                       app_build;
}
