/*
 * Holds one task record whose appBuild is chosen from a byte type code and whose kind is resolved
 * by id through TaskRegistry. The second constructor and clearTasks reuse TaskKind.current() when
 * the id matches it, and removeTask unbinds a record's kind.
 */
package state;

public final class TaskEntry
{
	public String label;
	public int addTask, appVersion, count;
	public boolean tag;
	public short appBuild;

	public TaskKind kind;

	/**
	 * Sets neither addTask nor kind, so they keep their defaults of 0 and null.
	 */
	public TaskEntry(byte type, int version, String text, int amount)
	{
		// Type codes outside 0 to 6 match no case, so appBuild stays 0.
		switch(type) {
			case 6:
				appBuild = 1119;
				break;
			case 5:
				appBuild = 676;
				break;
			case 3:
				appBuild = 643;
				break;
			case 4:
				appBuild = 645;
				break;
			case 0:
				appBuild = 647;
				break;
			case 1:
				appBuild = 1182;
				break;
			case 2:
				appBuild = 1181;
				break;
		}
		label = text;
		appVersion = version;
		count = amount;	
	}

	public TaskEntry(int taskId, byte type, String text, boolean flag)
	{
		addTask = taskId;
		tag = flag;
		switch(type) {
			case 6:
				appBuild = 1119;
				break;
			case 5:
				appBuild = 676;
				break;
			case 3:
				appBuild = 643;
				break;
			case 4:
				appBuild = 645;
				break;
			case 0:
				appBuild = 647;
				break;
			case 1:
				appBuild = 1182;
				break;
			case 2:
				appBuild = 1181;
				break;
		}
		label = text;
		// Reuse the current kind when the id matches it, otherwise look it up
		if(taskId == TaskKind.current().id) {
			kind = TaskKind.current();
		} else {
			kind = TaskRegistry.kindFor(taskId);
		}
	}

	public static void clearTasks()
	{
		// Entries matching the current kind's id keep their kind; all others are looked up again
		// through TaskRegistry.kindFor.
		for(int i = 0; i < TaskRegistry.tasks.size(); i++) {
			TaskEntry entry;
			entry = (TaskEntry)TaskRegistry.tasks.elementAt(i);
			if(entry.addTask != TaskKind.current().id) {
				entry.kind = TaskRegistry.kindFor(entry.addTask);
			}
		}
	}

	public static void removeTask(int taskId)
	{
		// The break means only the first entry with this id loses its kind; later duplicates keep
		// theirs.
		for(int i = 0; i < TaskRegistry.tasks.size(); i++) {
			TaskEntry entry;
			entry = (TaskEntry)TaskRegistry.tasks.elementAt(i);
			if(entry.addTask == taskId) {
				entry.kind = null;
				break;
			}
		}	
	}
}
