/*
 * Abstract base whose subclasses must implement painting onto an LCDUI Graphics, a tick step, and
 * key and pointer press, drag and release handling.
 */
package codec;

import javax.microedition.lcdui.Graphics;

public abstract class BaseView {
    protected abstract void paint(Graphics g);
    protected abstract void tick();
    /**
     * Key callbacks take only an integer code, while pointer callbacks take x and y coordinates.
     */
    protected abstract void keyPressed(int code);
    protected abstract void keyReleased(int code);
    protected abstract void pointerPressed(int x, int y);
    protected abstract void pointerDragged(int x, int y);
    protected abstract void pointerReleased(int x, int y);
}
