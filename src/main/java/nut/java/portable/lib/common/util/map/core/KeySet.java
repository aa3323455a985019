/*
 * Presents a map's keys as a nut set whose lock and state are the map's own. Lookups, size,
 * removal and clearing go to the map. Iteration walks the map's entry set, yields each entry's key
 * and removes through the entry iterator. Adding always throws the unsupported-operation error.
 */
package nut.java.portable.lib.common.util.map.core;

import java.util.Iterator;

import nut.java.portable.lib.common.core.State;
import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.handler._HandlerException;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lite.lite.exception.NutUnsupportedOperationException;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.lib.common.util.collection.core._ISet;
import nut.java.portable.lib.common.util.entry.core._IEntry;
import nut.java.portable.lib.common.util.iterator._IIterator;
import nut.java.portable.reflect.common.API;

/**
 * The view of the keys of a map: a removed key leaves the map.
 */
@API
public class KeySet<T, A> extends _Object implements _ISet<T> {
	private final _IMap<T, A> internalMap;

	@Override
	public NutLock getLock() {
		return internalMap.getLock();
	}

	@Override
	public State getState() {
		return internalMap.getState();
	}

	@Override
	public void setState(State state) {
		internalMap.setState(state);
	}

	public KeySet(_IMap<T, A> internalMap) {
		this.internalMap = _HandlerObject.requireNonNull(internalMap);
	}

	@Override
	public int size() {
		return internalMap.size();
	}

	@Override
	public boolean contains(T key) {
		return internalMap.containsKey(key);
	}

	@Override
	public boolean add(T key) {
		throw _HandlerException.newInstance(NutUnsupportedOperationException::new);
	}

	@Override
	public boolean remove(T key) {
		// The check is needed because _IMap.remove returns the value, which may be null even for a
		// present key, so its result cannot tell whether anything left.
		if (!internalMap.containsKey(key))
			return false;
		internalMap.remove(key);
		return true;
	}

	@Override
	public void clear() {
		internalMap.clear();
	}

	@Override
	public boolean isOrdered() {
		// Ordered exactly when the map's entry set is.
		return internalMap.entrySet().isOrdered();
	}

	@Override
	public _IIterator<T> iterator() {
		// The entry iterator is taken once, so every call on the returned iterator shares its
		// position.
		final Iterator<_IEntry<T, A>> entries = internalMap.entrySet().iterator();
		return new _IIterator<>() {
			@Override
			public NutLock getLock() {
				return KeySet.this.getLock();
			}

			@Override
			public boolean hasNext() {
				return entries.hasNext();
			}

			@Override
			public T next() {
				return entries.next().key();
			}

			@Override
			public void remove() {
				// Removes the current entry, and with it the key, from the map.
				entries.remove();
			}
		};
	}
}
