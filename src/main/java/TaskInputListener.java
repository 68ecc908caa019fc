/*
 * Handles commands from a text-entry box: a confirm passes the typed text to the receiver, and
 * every command returns the display to the main canvas in full-screen mode and marks the
 * receiver's input finished.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

public final class TaskInputListener implements CommandListener {

    private InputReceiver receiver;
    private final TextBox box;

    TaskInputListener(InputReceiver receiver, TextBox box) {
        this.receiver = receiver;
        this.box = box;
    }

    @Override
    public final void commandAction(Command command, Displayable displayable) {
        // Only the confirm command hands the typed text over; any command closes the box.
        if (command.getLabel().equals(CommandLabels.CONFIRM)) {
            receiver.receiveText(box.getString());
        }
        Display.getDisplay(MainMidlet.instance).setCurrent(MainCanvas.instance);
        MainCanvas.instance.setFullScreenMode(true);
        // Set only after the text is handed over and the canvas restored.
        receiver.inputFinished = true;
    }

}
