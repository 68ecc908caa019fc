/*
 * Hashtable subclass whose put, remove, get and clear lock on the table instance and hand straight
 * to the inherited methods.
 */
package c;

import java.util.Hashtable;

public final class SynchronizedTable extends Hashtable {

    @Override
    public final synchronized Object put(Object taskId, Object taskInfo) {
        return super.put(taskId, taskInfo);
    }

    @Override
    public final synchronized Object remove(Object taskId) {
        return super.remove(taskId);
    }

    @Override
    public final synchronized Object get(Object taskId) {
        return super.get(taskId);
    }

    @Override
    public final synchronized void clear() {
        super.clear();
    }
}
