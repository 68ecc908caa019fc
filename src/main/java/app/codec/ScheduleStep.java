/*
 * Compact step holding a signed short task number and signed byte version and label values.
 */
package app.codec;

public final class ScheduleStep
{
    public short       addTask;
    public byte        appVersion;
    public byte        label;
}
