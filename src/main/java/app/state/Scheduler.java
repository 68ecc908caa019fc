/*
 * Contract that accepts tasks through schedule and controls running with start, pause and stop,
 * without fixing any call order.
 */
package app.state;

public interface Scheduler {
    void schedule(Task task);

    void start();

    void pause();

    void stop();
}
