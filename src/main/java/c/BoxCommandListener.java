/*
 * Handles commands from a text-entry box: the BACK command passes the box's text to the
 * controller, and every command then returns to the main screen and flags input as done.
 */
package c;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

public final class BoxCommandListener
        implements
        CommandListener {
    private final TextBox textBox;

    BoxCommandListener(final Controller midlet,
                       final TextBox box) {
        this.midlet = midlet;
        this.textBox = box;
    }

    @Override
    public final void commandAction(final Command command,
                                    final Displayable displayable) {
        // Only a command labelled BACK submits the text; any other command drops it but still
        // closes the box.
        if (command.getLabel().equals(Labels.BACK)) {
            this.midlet.submitText(this.textBox.getString());
        }
        Display.getDisplay(Application.instance)
               .setCurrent(Screens.MAIN);
        Screens.MAIN.setFullScreenMode(true);

        this.midlet.inputFinished = true;
    }

    private Controller midlet;
}
