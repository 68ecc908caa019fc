/**
 * Blocks the calling thread for timeout milliseconds; any exception from the sleep, interruption
 * included, is caught and ignored.
 */
public class Sleeper {
  public static void sleep(long timeout) {
    try {
      Thread.sleep(timeout);
    } catch (Exception thrown) {

    }
  }
}
