/*
 * Plain mutable holder pairing an int label with a String tag; it has no behavior.
 */
package app.state;

public final class AppInfo {
	
	public int label;
	
	/**
	 * Starts as null until a caller assigns it.
	 */
	public String tag;
}
