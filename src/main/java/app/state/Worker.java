package app.state;

public final class Worker implements Runnable {
    private final int index;

    Worker(Registry task, int index){
        this.index = index;
    }

    @Override
    public final void run(){
        Target task;
        // A null lookup skips the whole pass, including update and tick.
        if ((task = Registry.lookup(13)) != null) {
            // Move toward the target when it is more than 22 away on either axis
            if (Math.abs(task.x - Navigator.position().x) > 22
                    || Math.abs(task.y - Navigator.position().y) > 22) {
                Navigator.moveTo(task.x, task.y);
            }
            // These run on every pass with a target, moved or not.
            Controller.instance().update();
            Scheduler.tick();
            // Switch the selection only when it differs and the index is in range
            if (Selection.current != index
                    && index >= 0
                    && index < Registry.current().entries.length) {
                Controller.instance().select(index, -1);
                Selection.apply();
                try {
                    // Pauses only after a selection change; an interrupt just ends the pass.
                    Thread.sleep(100L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
