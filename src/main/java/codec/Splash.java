/*
 * Holds a splash image and a delay; startTime records the clock reading when the object is
 * constructed.
 */
package codec;

import javax.microedition.lcdui.Image;

public final class Splash {
    public Image icon = null;
    public long delay = 0;
    public long startTime = System.currentTimeMillis();
}
