/*
 * Overrides six Vector methods as synchronized calls that just delegate to Vector, so each call
 * holds this instance's lock; inherited methods such as size are not overridden.
 */
package state;

import java.util.Vector;

public final class SynchronizedVector extends Vector
{
	public final synchronized void addElement(Object obj)
	{
		super.addElement(obj);
	}

	public final synchronized Object elementAt(int idx)
	{
		return super.elementAt(idx);
	}

	public final synchronized void removeAllElements ()
	{
		super.removeAllElements();
	}

	public final synchronized boolean removeElement(Object obj)
	{
		// Removes only the first equal element and returns false if none matches.
		return super.removeElement(obj);
	}

	public final synchronized void insertElementAt(Object obj, int idx)
	{
		super.insertElementAt(obj, idx);
	}

	public final synchronized void removeElementAt(int idx)
	{
		super.removeElementAt(idx);
	}
}
