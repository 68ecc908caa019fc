/**
 * Runs Worker for the stored tag, then requests garbage collection, resets and clears Screen when
 * Monitor reports idle, and finishes by recording through Logger and clearing its running flag.
 */
public final class TaskRunner implements Runnable {

  private final int tag;

  TaskRunner(int tag) {
    this.tag = tag;
  }

  @Override
  public final void run() {
    // Exceptions from the work are printed, not rethrown, so every cleanup step below still runs
    // after a failed task.
    try {
      Worker.execute(tag);
    } catch (Exception error) {
      error.printStackTrace();
    }

    System.gc();

    if (Monitor.isIdle().check) {
      Screen
          .reset()
          .clear();
    }

    Logger.record();
    Logger.running = false;
  }
}
