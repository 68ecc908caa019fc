/*
 * Untyped Hashtable whose put, clear, remove and get each lock this instance and then call the
 * inherited method; all other Hashtable methods are inherited unchanged.
 */
package state;

import java.util.Hashtable;

public final class SyncHashtable extends Hashtable {

    @Override
    public final synchronized Object put(Object key, Object value) {
        return super.put(key, value);
    }

    @Override
    public final synchronized void clear() {
        super.clear();
    }

    @Override
    public final synchronized Object remove(Object key) {
        return super.remove(key);
    }

    @Override
    public final synchronized Object get(Object key) {
        return super.get(key);
    }
}
