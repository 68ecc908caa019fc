/*
 * Keeps a static task map keyed by boxed task id, built at class load by cinitclone, which runs
 * TaskLib.load(1) before init.
 */
package state;

public final class TaskRegistry
{
	public static TaskMap tasks;

	static {Static.regClass(11); cinitclone();}

	public static void init()
	{
		tasks=new TaskMap();

	}

	public static void addTask(Task task) 
	{
		tasks.put(new Short(task.id),task);
	}

	public static Task getTask(short id) {
		return (Task)tasks.get(new Short(id));
	}

	public static short getTaskCode(short id)
	{
		return getTask(id).code;
	}


	/* try to uninitialize the Task System */
	public static void clear()
	{
		// Until init runs again, addTask and getTask throw NullPointerException.
		tasks=null;
	}


	public static void cinitclone()
	{
		TaskLib.load(1);
		init();
	}

	public static void clears()
	{
		tasks=null;
	}
}
