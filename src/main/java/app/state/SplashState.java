/*
 * Holds a splash image and timestamps; startTime records construction time in milliseconds.
 */
package app.state;

import javax.microedition.lcdui.Image;

public final class SplashState {
    public Image image = null;
    public long lastTick = 0;
    public long startTime = System.currentTimeMillis();
}
