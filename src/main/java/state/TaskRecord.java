/*
 * Mutable holder for three arrays, which start null, and two long fields.
 */
package state;

public final class TaskRecord {
	public RecordEntry [] taskRecords;
	public LabelEntry [] labels;
	public short [] appBuilds;
	public long addTask = 0L;
	/**
	 * Defaults to the wall-clock time in milliseconds when the object is constructed.
	 */
	public long appVersion = System.currentTimeMillis();
}
