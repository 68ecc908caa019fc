/*
 * Declares four void operations: one takes a task to schedule a step, three take no arguments.
 */
package codec;

public interface CodecBridge {
    void scheduleStep(Task task);
    void addTask();
    void appVersion();
    void appBuild();
}
