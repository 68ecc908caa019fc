/*
 * Plain mutable holder for a name, a label and an integer level.
 */
package app.state;

public final class AppSettings {
	public String name;
	public int level;
	public String label;
}
