/*
 * Handles commands on a text-entry box: the confirming command passes the box's text to the
 * target, and any command returns the screen to the full-screen main canvas and marks the target's
 * input as finished.
 */
package app.state;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;

public final class TextBoxListener implements CommandListener {
	private TextInputTarget target;
	private final TextBox textBox;
	
	/**
	 * Package-private, so only code in app.state can create these listeners.
	 */
	TextBoxListener(final TextInputTarget target, final TextBox textBox) {
		this.target = target;
		this.textBox = textBox;
	}
	
	@Override
	public final void commandAction(final Command command, final Displayable displayable) {
		// Only the confirming command hands the entered text over; any command closes the box
		if (command.getLabel().equals(CommandLabels.OK)) {
			target.setInputText(textBox.getString());
		}
		Display.getDisplay(MainMidlet.instance).setCurrent(MainCanvas.instance);
		MainCanvas.instance.setFullScreenMode(true);
		// Set last, so once the flag reads true, any confirmed text is already stored and the
		// canvas is showing again.
		target.inputFinished = true;
	}
}
