/*
 * Declares a one-method callback through which implementers are handed the new AppState when it
 * changes.
 */
package state;

public interface StateListener {
    void onStateChanged(AppState newState);
}
