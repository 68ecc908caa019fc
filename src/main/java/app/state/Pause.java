/*
 * Sleeps the current thread, silently ignoring any exception, including interruption.
 */
package app.state;

public class Pause {
    public static void sleep(long ms) {
        try { Thread.sleep(ms); } catch (Exception e) {}
    }
}
