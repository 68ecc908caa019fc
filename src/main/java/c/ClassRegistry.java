/*
 * Plain data holder with two public Entry arrays, one int field, and no methods.
 */
package c;

public final class ClassRegistry {
    public Entry[] addTask;
    public Entry[] appVersion;
    public int scheduleStep;
}
