/**
 * Declares four void operations, of which only addTask takes an argument, a Task.
 */
public interface TaskHost {
    public void addTask(Task t);
    public void label();
    public void tag();
    public void appBuild();
}
