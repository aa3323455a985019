/*
 * Decorates another _IIterator so that next, hasNext, remove and forEachRemainingNut each run
 * inside a try-with-resources block on lock(). Because getLock returns the inner iterator's lock,
 * this wrapper and the wrapped iterator share one lock.
 */
package nut.java.portable.lib.common.util.iterator;

import java.util.function.Consumer;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lite.lite.function.core._IConsumer;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.reflect.common.API;

@API
public class SynchronizedIterator<T, A extends _IIterator<T>> extends _Object implements _IIterator<T> {
	protected final A internalIterator;

	@Override
	public NutLock getLock() {
		return internalIterator.getLock();
	}
	
	public SynchronizedIterator(A internalIterator) {
		this.internalIterator = _HandlerObject.requireNonNull(internalIterator);
	}
	
	
	@Override
	public T next() {
		try (NutLock ignored = lock()) {
			return internalIterator.next();
		}
	}
	
	
	@Override
	public boolean hasNext() {
		try (NutLock ignored = lock()) {
			return internalIterator.hasNext();
		}
	}
	
	
	@Override
	public void remove() {
		try (NutLock ignored = lock()) {
			internalIterator.remove();
		}
	}

	
	@Override
	public void forEachRemainingNut(_IConsumer<T> action) {
		try (NutLock ignored = lock()) {
			// The whole remaining walk runs inside one lock block, so other locked calls cannot
			// interleave between elements.
			internalIterator.forEachRemainingNut(action);
		}
	}

	
	@Override
	public void forEachRemaining(Consumer<? super T> action) {
		// The Java consumer is adapted to _IConsumer through a method reference and routed through
		// the locked forEachRemainingNut above.
		forEachRemainingNut(action::accept);
	}
}
