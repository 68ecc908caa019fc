/*
 * Plain mutable holder of three task counts, each set independently with no checks between them.
 */
package state;

public final class TaskState {
  public int pendingCount;
  public int doneCount;
  public int totalCount;
}
