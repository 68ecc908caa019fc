/**
 * Keeps four shared Task slots, filled once by the static initializer after registration and
 * bootstrap; initTasks refills them, and releaseTasks or clears nulls them, while subclasses
 * supply run and handle.
 */
public abstract class BaseTask {
    public static Task taskA;
    public static Task taskB;
    public static Task taskC;
    public static Task taskD;

    // Registers this class with the native runtime, then runs the class setup.
    static {
        Static.regClass(7);
        cinitclone();
    }

    /**
     * Each call replaces all four slots with new Task instances.
     */
    public static void initTasks() {
        taskA = new Task();
        taskB = new Task();
        taskC = new Task();
        taskD = new Task();
    }

    public abstract void run();

    public abstract void handle(TaskInput data);

    public static void releaseTasks() {
        taskA = null;
        taskB = null;
        taskC = null;
        taskD = null;
    }

    public static void cinitclone() {
        Bootstrap.init(61);
        initTasks();
    }

    /**
     * Does the same as releaseTasks; the slots stay null until initTasks runs again.
     */
    public static void clears() {
        taskA = null;
        taskB = null;
        taskC = null;
        taskD = null;
    }
}
