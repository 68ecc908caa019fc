package app.state;

import state.Session;
import state.SynchronizedVector;

public final class TaskRunner
  implements Runnable
{
  private SynchronizedVector packets;
  private Session session;
  
  public TaskRunner(Session session)
  {
    this.session = session;
    this.packets = new SynchronizedVector();
  }
  
  public final void clear()
  {
    this.packets.removeAllElements();
  }
  
  public final void addPacket(Packet packet)
  {
    this.packets.addElement(packet);
  }
  
  @Override
  public final void run()
  {
    // An interrupt during the sleep silently ends the loop.
    try
    {
      // Poll every 10 ms and drain the queued packets whenever the session is ready
      while (this.session.running)
      {
        if (Session.isReady(this.session)) {
          while (this.packets.size() > 0)
          {
            // Reads the head before removing it, so packets go out in insertion order; packets
            // added mid-drain go out in the same pass.
            Packet packet = (Packet)this.packets.elementAt(0);
            this.packets.removeElementAt(0);
            
            Session.handle(this.session, packet);
          }
        }
        Thread.sleep(10L);
      }
    }
    catch (InterruptedException e) {}
  }
}
