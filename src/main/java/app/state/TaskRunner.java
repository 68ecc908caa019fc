package app.state;

public final class TaskRunner
  implements Runnable
{
  private TaskQueue tasks;
  private Signal signal;
  
  public TaskRunner(Signal paramSignal)
  {
    this.signal = paramSignal;
    this.tasks = new TaskQueue();
  }
  
  public final void clear()
  {
    this.tasks.removeAllElements();
  }
  
  public final void addTask(Task paramTask)
  {
    this.tasks.addElement(paramTask);
  }
  
  @Override
  public final void run()
  {
    // An interrupt during the sleep silently ends the loop.
    try
    {
      // Poll every 10 ms and drain the queued tasks whenever the signal is ready
      while (this.signal.active)
      {
        if (Signal.isReady(this.signal)) {
          while (this.tasks.size() > 0)
          {
            // Reads the head before removing it, so tasks run in insertion order; tasks added
            // mid-drain run in the same pass.
            Task localTask = (Task)this.tasks.elementAt(0);
            this.tasks.removeElementAt(0);
            
            Signal.handle(this.signal, localTask);
          }
        }
        Thread.sleep(10L);
      }
    }
    catch (InterruptedException localInterruptedException) {}
  }
}
