/*
 * Adapts a java Map to the nut map, with its own lock and state. Each entrySet call makes a new
 * JavaEntryCollection over the java entry set, so the _IMap defaults that work on entries read and
 * change the java map directly. put bypasses the entry-based default: after the immutability check
 * it calls the java map's own put.
 */
package nut.java.portable.lib.common.util.map.core;

import java.util.Map;

import nut.java.portable.lib.common.core.State;
import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.lib.common.util.collection.core.JavaEntryCollection;
import nut.java.portable.lib.common.util.collection.core._ISet;
import nut.java.portable.lib.common.util.entry.core._IEntry;
import nut.java.portable.reflect.common.API;

/**
 * A nut map over a java {@link Map}.
 */
@API
public class JavaMap<T, A> extends _Object implements _IMap<T, A> {
	private final Map<T, A> internalMap;
	private final NutLock lock = new NutLock();
	private State state = State.MUTABLE;

	@Override
	public NutLock getLock() {
		return lock;
	}

	@Override
	public State getState() {
		return state;
	}

	@Override
	public void setState(State state) {
		this.state = _HandlerObject.requireNonNull(state);
	}

	public JavaMap(Map<T, A> internalMap) {
		this.internalMap = _HandlerObject.requireNonNull(internalMap);
	}

	@Override
	public Map<T, A> api() {
		// Returns the wrapped map itself rather than a view built over this object.
		return internalMap;
	}

	@Override
	public _ISet<_IEntry<T, A>> entrySet() {
		return new JavaEntryCollection<>(internalMap.entrySet());
	}

	@Override
	public A put(T key, A value) {
		getState().throwIfImmutable();
		// The java put already returns the previous value or null, matching the _IMap contract.
		return internalMap.put(key, value);
	}
}
