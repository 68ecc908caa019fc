package app.state;

import state.Session;
import state.SynchronizedVector;

public final class TaskRunner
  implements Runnable
{
  private SynchronizedVector tasks;
  private Session signal;
  
  public TaskRunner(Session paramSignal)
  {
    this.signal = paramSignal;
    this.tasks = new SynchronizedVector();
  }
  
  public final void clear()
  {
    this.tasks.removeAllElements();
  }
  
  public final void addTask(Packet paramTask)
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
      while (this.signal.running)
      {
        if (Session.isReady(this.signal)) {
          while (this.tasks.size() > 0)
          {
            // Reads the head before removing it, so tasks run in insertion order; tasks added
            // mid-drain run in the same pass.
            Packet localTask = (Packet)this.tasks.elementAt(0);
            this.tasks.removeElementAt(0);
            
            Session.handle(this.signal, localTask);
          }
        }
        Thread.sleep(10L);
      }
    }
    catch (InterruptedException localInterruptedException) {}
  }
}
