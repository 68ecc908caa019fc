/*
 * Runs one selection job: selects the entry at a clamped index, requests garbage collection,
 * refreshes the display when the configuration enables it, then marks the task finished and no
 * longer pending.
 */
package b;

public final class TaskRunner implements Runnable {
    private final int index;

    TaskRunner(int index) {
        this.index = index;
    }

    @Override
    public final void run() {
        try {
            // Clamp the index into the bounds of the entry list
            int index = this.index;
            if (index < 0) {
                index = 0;
            }
            if (index >= Selector.entries.size()) {
                // With an empty list this sets the index to -1.
                index = Selector.entries.size() - 1;
            }
            Selector.select(index);
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.gc();
        if (Config.getInstance().enabled) {
            Display.getInstance()
                    .refresh();
        }
        TaskState.finish();
        TaskState.pending = false;
    }
}
