/*
 * Plain mutable holder of two public StateEntry arrays and one int.
 */
package state;

public final class AppState {
    public StateEntry[] appVersion;
    public StateEntry[] appBuild;
    public int addTask;
}
