package b;

public final class TaskRunner implements Runnable {
    private final Task t;

    TaskRunner(Task t) {
        this.t = t;
    }

    @Override
    public final void run() {
        // Set even when count is zero or nothing is pending.
        Dispatcher.running = true;
        try {
            // Repeats up to count times while work is pending and a dispatcher is current
            for (int i = 0;
                 i < t.count && WorkQueue.pending() > 0 && Display.current instanceof Dispatcher;
                 ++i) {
                Engine.instance().execute(t.command);
                Thread.sleep(20);
            }
        } catch (InterruptedException ignored) {}
        // An interrupt during the sleep ends the loop early, and the flag is still cleared here.
        Dispatcher.running = false;
    }
}
