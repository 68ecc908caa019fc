/*
 * Sleeps the calling thread for the given milliseconds, discarding any exception, interruption
 * included.
 */
package app.state;

public class Pauser {

    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (Exception err) { }
    }

}
