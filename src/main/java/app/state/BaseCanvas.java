package app.state;

import javax.microedition.lcdui.Graphics;

/**
 * Base class of the application's state canvas.
 */
public abstract class BaseCanvas {
	
	/**
	 * Resets the canvas state.
	 */
	protected abstract void resetState ();
	
	/**
	 * Sets the current page.
	 * @param page the current page.
	 */
	protected abstract void setPage (int page);
	
	/**
	 * Sets the current class of page objects.
	 * @param mode the current class of page objects.
	 */
	protected abstract void setMode (int mode);
	
	/**
	 * Draws the page.
	 * @param g the device screen.
	 */
	protected abstract void drawPage (final Graphics g);
	
	/**
	 * Adds a task.
	 * @param taskState the task state.
	 * @param selRad the selected radio item.
	 */
	protected abstract void addTask (int taskState, int selRad);
	
	/**
	 * Sets the device screen size.
	 * @param width the screen width;
	 * @param height the screen height.
	 */
	protected abstract void setSize (int width, int height);
	
	/**
	 * Applies a pair of values.
	 * @param first the first value;
	 * @param second the second value.
	 */
	protected abstract void applyValues (int first, int second);
}
