package state;

/**
 * Hears whether a session's connection was made; a failure goes to errorListener, which may be
 * null.
 */
public abstract class SessionListener {
    public ErrorListener errorListener;

    public abstract void onConnected();
}
