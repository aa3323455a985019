/*
 * Extends the synchronized iterator to the list-iterator operations. replace, add, nextIndex,
 * prevIndex, prev and hasPrev each forward to the wrapped list iterator inside a
 * try-with-resources block on lock(), which uses the wrapped iterator's lock inherited from
 * SynchronizedIterator.
 */
package nut.java.portable.lib.common.util.iterator;

import nut.java.portable.lib.common.lock.NutLock;

public class SynchronizedListIterator<T, A extends _IListIterator<T>> extends SynchronizedIterator<T, A> implements _IListIterator<T> {

	public SynchronizedListIterator(A internalIterator) {
		// The bound on A lets the inherited internalIterator field be used with list-iterator
		// methods without casts.
		super(internalIterator);
	}

	
	@Override
	public void replace(T t) {
		try (NutLock ignored = lock()) {
			internalIterator.replace(t);
		}
	}

	
	@Override
	public void add(T t) {
		try (NutLock ignored = lock()) {
			internalIterator.add(t);
		}
	}

	
	@Override
	public int nextIndex() {
		try (NutLock ignored = lock()) {
			return internalIterator.nextIndex();
		}
	}

	
	@Override
	public int prevIndex() {
		try (NutLock ignored = lock()) {
			return internalIterator.prevIndex();
		}
	}

	
	@Override
	public T prev() {
		try (NutLock ignored = lock()) {
			return internalIterator.prev();
		}
	}

	
	@Override
	public boolean hasPrev() {
		try (NutLock ignored = lock()) {
			return internalIterator.hasPrev();
		}
	}
	
	
}
