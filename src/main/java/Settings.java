/**
 * Holds an int and an array of VersionInfo objects as public mutable fields, with no behavior of
 * its own.
 */
public final class Settings {

	public int addTask;
	public VersionInfo[] appVersion;

}
