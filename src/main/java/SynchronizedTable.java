/*
 * Raw-typed Hashtable whose put, get, remove and clear are final, synchronized overrides that
 * delegate directly to Hashtable, so subclasses cannot change them.
 */
import java.util.Hashtable;

public final class SynchronizedTable extends Hashtable {

    public SynchronizedTable() {
        super();
    }

    @Override
    public final synchronized Object put(Object key, Object value) {
        // Hashtable throws NullPointerException on a null key or value and returns the previous
        // mapping or null.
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
