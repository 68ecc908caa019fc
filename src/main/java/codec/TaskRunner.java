package codec;

public final class TaskRunner implements Runnable {

    private Gate lock;

    private TaskQueue tasks;

    public TaskRunner(Gate lock) {
        this.lock = lock;
        this.tasks = new TaskQueue();
    }

    /**
     * Discards every queued task without dispatching it.
     */
    public final void clear() {
        tasks.removeAllElements();
    }

    public final void addTask(Task task) {
        tasks.addElement(task);
    }

    @Override
    public final void run() {
        // An interrupt during the sleep ends the runner quietly, leaving queued tasks
        // undispatched.
        try {
            // Poll while the gate runs; drain queued tasks whenever the gate lets them through
            while (lock.running) {
                if (Gate.isPending(lock)) {
                    while (tasks.size() > 0) {
                        Task task;
                        // Take from the head so tasks dispatch in the order they were added. The
                        // lock keeps clear from emptying the queue between check and take.
                        synchronized (tasks) {
                            if (tasks.size() == 0) {
                                break;
                            }
                            task = (Task) tasks.elementAt(0);
                            tasks.removeElementAt(0);
                        }
                        Gate.dispatch(lock, task);
                    }
                }
                
                Thread.sleep(10L);
            }
        }
        catch (InterruptedException e) {
        }
    }
}
