package app.net;

import app.state.MainCanvas;
import state.SynchronizedVector;

/**
 * The device's screen as the main canvas has it, the items picked in the current dialog, and the
 * notices shown to the user.
 */
public final class Options {
    public static boolean touchEnabled;
    public static int screenWidth;
    public static int screenHeight;
    public static boolean fullScreen;
    public static final SynchronizedVector selection = new SynchronizedVector();

    public static void showNotice(String text) {
        MainCanvas.instance.message = text;
        MainCanvas.instance.refresh();
    }
}
