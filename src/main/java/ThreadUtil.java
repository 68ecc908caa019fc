/**
 * Sleeps the current thread for the given milliseconds, swallowing any exception, so an
 * interrupted or rejected pause just returns early.
 */
public class ThreadUtil {
  public static void pause(long millis) {
    try { Thread.sleep(millis); } catch(Exception ignore) {};
  }
}
