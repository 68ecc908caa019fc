/**
 * Callback contract that takes a task as an integer operation code plus an arbitrary payload
 * object.
 */
public interface TaskHandler {
  void addTask(int op, Object body);
}
