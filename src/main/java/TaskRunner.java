/**
 * Polls a target with argument 13 and, if one exists, walks toward it when it is more than 22 away
 * on either axis, refreshes the controller and scene, then selects item `tag` if it is not already
 * selected.
 */
public final class TaskRunner
        implements Runnable {
    private final int tag;

    TaskRunner(Task task,
            int tag) {
        this.tag = tag;
    }

    @Override
    public final void run()
    {
        Target target;
        if ((target = Task.pollTask(13)) != null)
        {
            // Walk toward the target when it is more than 22 away on either axis
            if (Math.abs(target.x - Player.getPosition().x) > 22 || Math.abs(target.y - Player.getPosition().y) > 22) {
                Player.walkTo(target.x, target.y);
            }
            Controller.getInstance().refresh();
            Scene.update();
            // Selection happens only when `tag` differs from the current index and lies within the
            // items array.
            if (Selection.index != this.tag && this.tag >= 0 && this.tag < Task.getState().items.length) {
                Controller.getInstance().select(this.tag, -1);
                Selection.commit();
                try {
                    // After the commit, it pauses for 100 ms; an interruption is printed and the
                    // run still ends.
                    Thread.sleep(100L);
                    return;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }
            return;
        }
    }
}
