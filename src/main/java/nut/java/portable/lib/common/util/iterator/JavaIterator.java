/*
 * Wraps any java.util.Iterator as a library _IIterator, forwarding each call and converting the
 * Java exceptions it recognises into their library counterparts. next maps concurrent-modification
 * and no-such-element failures, remove maps an illegal state, and hasNext forwards unchanged. The
 * wrapped iterator is a protected field of type A, so subclasses can reach its own methods.
 */
package nut.java.portable.lib.common.util.iterator;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.exception.NutConcurrentModificationException;
import nut.java.portable.lib.common.handler._HandlerException;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lite.lite.exception.NutIllegalStateException;
import nut.java.portable.lib.common.lite.lite.exception.NutNoSuchElementException;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.reflect.common.API;

@API
public class JavaIterator<T, A extends Iterator<T>> extends _Object implements _IIterator<T> {
	protected final A internalIterator;
	/**
	 * A private lock belongs to each wrapper and is separate from anything the wrapped Java
	 * iterator holds.
	 */
	private final NutLock lock = new NutLock();

	@Override
	public NutLock getLock() {
		return lock;
	}
	
	public JavaIterator(A internalIterator) {
		this.internalIterator = _HandlerObject.requireNonNull(internalIterator);
	}
	
	
	@Override
	public T next() {
		try {
			return internalIterator.next();
		} catch (ConcurrentModificationException e) {
			throw _HandlerException.newInstance(NutConcurrentModificationException::new, e);
		} catch (NoSuchElementException e) {
			// Unlike the concurrent-modification case above, the original exception is not passed
			// on as a cause.
			throw _HandlerException.newInstance(NutNoSuchElementException::new);
		}
	}

	
	@Override
	public void remove() {
		try {
			internalIterator.remove();
		} catch (IllegalStateException e) {
			// Java iterators throw IllegalStateException when remove comes before next or twice
			// after a single next; that becomes an exception built via newOptionInstance with the
			// label "iterator", while other failures pass through unchanged.
			throw _HandlerException.newOptionInstance(NutIllegalStateException::new, "iterator");
		}
	}
	

	
	@Override
	public boolean hasNext() {
		return internalIterator.hasNext();
	}

	
}
