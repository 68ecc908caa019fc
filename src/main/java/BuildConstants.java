/*
 * Public mutable holder of one int and two Entry arrays, with no methods.
 */
import c.Entry;

public final class BuildConstants {
    public int addTask;
    public Entry[] appVersion;
    public Entry[] appBuild;
}
