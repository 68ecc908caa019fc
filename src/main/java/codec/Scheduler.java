/*
 * Blocks the calling thread for the given milliseconds; any exception, including interruption,
 * ends the pause early and is swallowed.
 */
package codec;

public class Scheduler {
    public static void pause(long ms) {
        try { Thread.sleep(ms); } catch (Exception e) {} 
    }
}
