/*
 * Overrides six Vector element operations with methods synchronized on the vector itself, each
 * delegating straight to the superclass.
 */
package codec;

import java.util.Vector;

/**
 * {@link Vector} whose add, get, insert and remove methods
 * are overridden as synchronized.
 */
public final class SyncVector extends Vector {

    @Override
    public final synchronized void addElement(Object element) {
        super.addElement(element);
    }

    @Override
    public final synchronized Object elementAt(int index) {
        // Vector throws ArrayIndexOutOfBoundsException if index is negative or not below the
        // current size.
        return super.elementAt(index);
    }

    @Override
    public final synchronized void removeAllElements() {
        super.removeAllElements();
    }

    @Override
    public final synchronized boolean removeElement(Object element) {
        return super.removeElement(element);
    }

    @Override
    public final synchronized void insertElementAt(Object element, int index) {
        // Index may equal the current size, which appends; larger or negative indexes throw.
        super.insertElementAt(element, index);
    }

    @Override
    public final synchronized void removeElementAt(int index) {
        super.removeElementAt(index);
    }
}
