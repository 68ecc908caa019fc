/**
 * Interface TaskAdder, any class that implements should have an addTask method.
 */
public interface TaskAdder {
    /**
     * Storage, ordering and null handling are left to each implementation.
     */
    public abstract void addTask(Task task);
}
