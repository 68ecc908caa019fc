package codec;

public class EventDispatcher {

    public ListenerList listeners = new ListenerList();

    /**
     * Calls handle on each non-null listener in list order, passing the event and coordinates;
     * null slots are skipped rather than removed.
     */
    public final void dispatch(Event event, int x, int y, int mouseRightButton) {
        for (int i = 0; i < listeners.size(); i++) {
            Listener l = null;
            if ((l = (Listener) listeners.elementAt(i)) != null) {
                l.handle(event, x, y);
            }
        }
    }

    /**
     * Same walk as dispatch, but each non-null listener receives handleAll instead of handle.
     */
    public final void dispatchAll(Event event, int x, int y, int i) {
        for (int i2 = 0; i2 < listeners.size(); i2++) {
            Listener l = null;
            if ((l = (Listener) listeners.elementAt(i2)) != null) {
                l.handleAll(event, x, y);
            }
        }
    }

    /**
     * Advances every listener one step, drops those that report finished, then may clear the whole
     * list depending on type and code.
     */
    public final void update(byte type, int code) {
        for (int i = 0; i < listeners.size(); i++) {
            Listener l = null;
            if ((l = (Listener) listeners.elementAt(i)) != null) {
                l.step();
                // Checked after step, so a listener that finishes during this step is removed in
                // the same pass.
                if (l.finished) {
                    listeners.removeElement(l);
                    // the next listener has moved into this slot
                    i--;
                }
            }
        }
        // these type/code pairs drop every registered listener
        if (type == 0 && code == 14) {
            listeners.removeAllElements();
        }
        if (type == 1 && code == 0) {
            listeners.removeAllElements();
        }
    }
}
