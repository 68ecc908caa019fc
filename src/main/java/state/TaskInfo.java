/*
 * Mutable holder for a label reference, three int fields and a tag string that starts non-null.
 */
package state;

public final class TaskInfo {
	public InfoLabel label;
	public int addTask;
	public int appVersion;
	public int appBuild;
	public String tag = "";

}
