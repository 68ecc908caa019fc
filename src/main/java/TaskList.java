/**
 * Holds a label, an app version number and an array of tasks as public mutable fields.
 */
public final class TaskList {
	public String label;
	public int    appVersion;
	public Task[] tasks;
}
