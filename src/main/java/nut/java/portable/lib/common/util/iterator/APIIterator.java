/*
 * Lets java code walk a nut iterator. Each java Iterator call, remove included, is passed straight
 * to the wrapped nut iterator, so any refusal or end-of-elements error comes from that iterator.
 */
package nut.java.portable.lib.common.util.iterator;

import java.util.Iterator;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.reflect.common.API;

/**
 * A java {@link Iterator} over a nut iterator.
 */
@API
public class APIIterator<T> extends _Object implements Iterator<T> {
	private final _IIterator<T> internalIterator;

	public APIIterator(_IIterator<T> internalIterator) {
		this.internalIterator = _HandlerObject.requireNonNull(internalIterator);
	}

	@Override
	public boolean hasNext() {
		return internalIterator.hasNext();
	}

	@Override
	public T next() {
		return internalIterator.next();
	}

	@Override
	public void remove() {
		internalIterator.remove();
	}
}
