/*
 * Holds a static map from short task ids to Task objects, which class initialization creates;
 * tasks are stored and fetched by id until releaseTasks or clears sets the map to null.
 */
package state;

public final class TaskRegistry
{
    static 
        { Static.regClass( 46 ); cinitclone(); }

    private static TaskMap tasks;

    public static void createTasks()
        {
        tasks = new TaskMap();
	}

    public static void addTask (Task task)
        {
        // The key is task.id boxed as a Short, matching how getTask builds its lookup key.
        tasks.put (new Short (task.id), task);
	}

    public static Task getTask (short taskId)
        {
        // Needs the map to exist, since releaseTasks and clears leave tasks null.
        return (Task) tasks.get (new Short (taskId));
	}

    public static void releaseTasks()
        {
        tasks = null;
	}
	
    // Runs the loader step for id 44, then builds an empty task map.
    public static void cinitclone()
        {
        TaskLoader.load(44);
        createTasks();
	}
    public static void clears()
        {
        tasks = null;
	}
}
