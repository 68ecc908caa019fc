/*
 * Called back when a session's connection fails; MainMidlet shows a message.
 */
package state;

public interface ErrorListener {
    void onError();
}
