/*
 * Single-method callback contract that receives a task as an integer type plus an arbitrary
 * payload object.
 */
package codec;

public interface TaskHandler {
    void addTask(int type, Object data);
}
