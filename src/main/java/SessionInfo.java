/*
 * Mutable record pairing an optional icon with start and creation timestamps.
 */
import javax.microedition.lcdui.Image;

public final class SessionInfo {

  public Image icon = null;

  public long startTime = 0;

  /**
   * Stamped with wall-clock milliseconds at construction, while startTime stays zero until
   * assigned.
   */
  public long createdAt = System.currentTimeMillis();
}
