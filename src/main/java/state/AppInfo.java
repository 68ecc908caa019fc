/*
 * Plain record of thirteen public int fields with no methods; each field stays zero until
 * assigned.
 */
package state;

public final class AppInfo
{
	public int enabled;
	public int tag;
	public int appVersion;
	public int appBuild;
	public int label;
	public int addTask;
	public int flags;
	public int state;
	public int count;
	public int index;
	public int mode;
	public int priority;
	public int order;
}
