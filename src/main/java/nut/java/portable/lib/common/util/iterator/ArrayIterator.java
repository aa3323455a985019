/*
 * Walks an Object array from front to back and casts each slot to T as it is returned. The cursor
 * starts before the first slot, and hasNext compares the next position with the array length that
 * _HandlerArray reports.
 */
package nut.java.portable.lib.common.util.iterator;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.lib.common.util.array.handler._HandlerArray;

public class ArrayIterator<T> extends _Object implements _IIterator<T> {
    private final Object[] elements;
    private int index;
    private final NutLock lock;

    @Override
    public NutLock getLock() {
        return lock;
    }

    public ArrayIterator(Object[] elements) {
        this.elements = elements;
        // Starting at -1 lets next pre-increment, so the first call reads slot 0 and each later
        // call reads the following slot.
        this.index = -1;
        lock = new NutLock();
    }

    @Override
    public T next() {
        return _HandlerObject.cast(elements[++index]);
    }

    @Override
    public boolean hasNext() {
        return index + 1 < _HandlerArray.length(elements);
    }
}
