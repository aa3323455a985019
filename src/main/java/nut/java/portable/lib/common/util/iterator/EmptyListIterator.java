/*
 * Stands for a list iterator over nothing. hasNext and hasPrev report false. next, prev, nextIndex
 * and prevIndex throw a no-such-element exception built through _HandlerException, and replace and
 * add throw an unsupported-operation exception.
 */
package nut.java.portable.lib.common.util.iterator;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.handler._HandlerException;
import nut.java.portable.lib.common.lite.lite.exception.NutNoSuchElementException;
import nut.java.portable.lib.common.lite.lite.exception.NutUnsupportedOperationException;
import nut.java.portable.lib.common.lock.NutLock;

public class EmptyListIterator<T> extends _Object implements _IListIterator<T> {
    @Override
    public NutLock getLock() {
        return lock;
    }

    /**
     * Each instance creates its own lock in the constructor, and getLock returns that per-iterator
     * lock.
     */
    private final NutLock lock;

    public EmptyListIterator() {
        lock = new NutLock();
    }
	
    
	@Override
	public T next() {
		throw _HandlerException.newInstance(NutNoSuchElementException::new);
	}

	@Override
	public boolean hasNext() {
		return false;
	}

	
	@Override
	public void replace(T t) {
		throw _HandlerException.newInstance(NutUnsupportedOperationException::new);
	}

	
	@Override
	public void add(T t) {
		throw _HandlerException.newInstance(NutUnsupportedOperationException::new);
	}

	
	@Override
	public T prev() {
		throw _HandlerException.newInstance(NutNoSuchElementException::new);
	}

	
	@Override
	public int nextIndex() {
		// The index queries also throw instead of returning a position, so callers must check
		// hasNext or hasPrev first.
		throw _HandlerException.newInstance(NutNoSuchElementException::new);
	}

	
	@Override
	public int prevIndex() {
		throw _HandlerException.newInstance(NutNoSuchElementException::new);
	}

	
	@Override
	public boolean hasPrev() {
		return false;
	}
}
