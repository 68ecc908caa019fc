package app.net;

import app.state.MainCanvas;

/**
 * The auto task the user picked, and how it ends.
 */
public final class Combat {
    /** Keep the selected skill when a cast comes off cooldown. */
    public static boolean autoAttack;
    /** The running task, or null. */
    public static BaseTask task;

    /**
     * Runs the task on a thread of its own, tick after tick, until another one (or null) is picked.
     */
    public static void start(BaseTask picked) {
        task = picked;
        if (picked != null) {
            new Thread(picked).start();
        }
    }

    /**
     * Ends the running task: its work is done.
     */
    public static void stop() {
        task = null;
        MainCanvas.instance.refresh();
    }

    /**
     * Drops the monster targeted and the ones chosen for the last cast; the task goes on.
     */
    public static void reset() {
        Player.getLocal().pendingItem = null;
        BaseTask.selectedItems.removeAllElements();
        BaseTask.selectedNpcs.removeAllElements();
    }
}
