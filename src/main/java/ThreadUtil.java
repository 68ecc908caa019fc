public class ThreadUtil {
  public static void pause(long n) {
    // Any exception, including an interrupt or a negative delay, is swallowed, so this may return
    // early.
    try { Thread.sleep(n); } catch(Exception ignore) {};
  }
}
