/*
 * Registers its task id with Scheduler, requests garbage collection, flushes Tasks when State is
 * idle, then closes Flags and marks it not running.
 */
package app.state;

public final class TaskRunner implements Runnable {

    private final int taskId;

    TaskRunner(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        try {
            Scheduler.addTask(taskId);
        } catch (Exception err) {
            // A failed registration is only printed, so the later steps still run.
            err.printStackTrace();
        }

        System.gc();

        if (State.get().idle)
            Tasks.get().flush();

        Flags.close();

        Flags.running = false;
    }

}
