/*
 * Abstract view contract with no shared state: subclasses paint onto an LCDUI Graphics and handle
 * updates, key presses and releases, resizing, moving and scrolling.
 */
import javax.microedition.lcdui.Graphics;

public abstract class BaseView {
    protected abstract void drawContent(Graphics graphics);

    protected abstract void update();

    protected abstract void onKey(int key);

    protected abstract void onKeyReleased(int key);

    protected abstract void resize(int width, int height);

    protected abstract void moveTo(int x, int y);

    protected abstract void scroll(int x, int y);
}
