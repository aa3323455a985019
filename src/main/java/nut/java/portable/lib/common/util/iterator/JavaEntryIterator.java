/*
 * Adapts a java.util iterator over Map.Entry values into this library's iterator of _IEntry,
 * converting each entry with Entry.ofApi as it is returned. hasNext and remove pass straight
 * through to the wrapped iterator. next turns a Java ConcurrentModificationException into the
 * library's own exception and passes the original as the cause.
 */
package nut.java.portable.lib.common.util.iterator;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.exception.NutConcurrentModificationException;
import nut.java.portable.lib.common.handler._HandlerException;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.lib.common.util.entry.core.Entry;
import nut.java.portable.lib.common.util.entry.core._IEntry;
import nut.java.portable.reflect.common.API;

@API
public class JavaEntryIterator<T, A> extends _Object implements _IIterator<_IEntry<T, A>> {
	private final Iterator<Map.Entry<T, A>> internalIterator;
	private final NutLock lock = new NutLock();

	@Override
	public NutLock getLock() {
		return lock;
	}
	
	public JavaEntryIterator(Iterator<Map.Entry<T, A>> internalIterator) {
		// A null iterator is rejected here in the constructor instead of failing on first use.
		this.internalIterator = _HandlerObject.requireNonNull(internalIterator);
	}
	
	
	@Override
	public _IEntry<T, A> next() {
		try {
			// Only concurrent-modification failures are translated, so a NoSuchElementException
			// from the wrapped iterator propagates as is.
			return Entry.ofApi(internalIterator.next());
		} catch (ConcurrentModificationException e) {
			throw _HandlerException.newInstance(NutConcurrentModificationException::new, e);
		}
	}

	
	@Override
	public void remove() {
		// Any exception from the wrapped remove reaches the caller unchanged.
		internalIterator.remove();
	}
	

	
	@Override
	public boolean hasNext() {
		return internalIterator.hasNext();
	}

	
}
