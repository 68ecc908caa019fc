/**
 * Scheduler facade. All APIs delegate into {@link SchedulerState}, {@link TaskRegistry} and {@link IndexHandler}.
 */
public final class TaskScheduler {

    /**
     * Passes the index through unchanged, with no range check at this level.
     */
    public static void forwardInt(int index) {
        IndexHandler.handle(index);
    }

    public static boolean isActive() {
        return SchedulerState.isActive();
    }

    public static boolean isReady() {
        return SchedulerState.isReady();
    }

    public static void addTask(
            Task task,
            TaskTag tag,
            int indexInit) {
        // Forwards all three arguments in their original order, without any null or range checks
        // here.
        TaskRegistry.register(task,
                tag, indexInit);
    }

    public static void cancelTasks() {
        SchedulerState.cancelAll();
    }

    public static void setEnabled(boolean enabled) {
        // Writes the shared field directly, so every caller sees the new value at once.
        SchedulerState.enabled = enabled;
    }

    public static boolean isBusy() {
        // Reads the field directly rather than going through a SchedulerState method.
        return SchedulerState.busy;
    }

    public static void clearTasks() {
        // Calls clearAll, which is a separate entry point from the cancelAll used by cancelTasks.
        SchedulerState.clearAll();
    }
}
