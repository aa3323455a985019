/*
 * Stores a map as an insertion-ordered hash set of entries, with the set's equality and hashing
 * built per entry from _L_HandlerObject's equals and hashCode. The lock and state are the set's
 * own. Lookups, puts and removals come from the _IMap defaults working on this set, which find a
 * key's stored entry by a key-only entry. Equality and hashing compare entry sets, so this map can
 * equal a map of another class.
 */
package nut.java.portable.lib.common.util.map.core;

import java.util.Map;

import nut.java.portable.lib.common.core.State;
import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.lite.outer.handler._L_HandlerObject;
import nut.java.portable.lib.common.lite.outer.reflect._L_HandlerClazz;
import nut.java.portable.lib.common.lite.outer.util.collection._L_HandlerCollection;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.lib.common.util.collection.core.LinkedHashSet;
import nut.java.portable.lib.common.util.collection.core._IOrderedSet;
import nut.java.portable.lib.common.util.entry.core._IEntry;
import nut.java.portable.lib.common.util.optional.Optional;
import nut.java.portable.reflect.common.API;

/**
 * A map that keeps its entries in insertion order.
 */
@API
public class LinkedHashMap<T, A> extends _Object implements _IOrderedMap<T, A> {
	private final LinkedHashSet<_IEntry<T, A>> entrySet;

	@Override
	public NutLock getLock() {
		return entrySet.getLock();
	}

	@Override
	public State getState() {
		return entrySet.getState();
	}

	@Override
	public void setState(State state) {
		entrySet.setState(state);
	}

	public LinkedHashMap() {
		entrySet = new LinkedHashSet<>
				(0, 0.0f
				, _IEntry.asEntryBiPredicate(_L_HandlerObject::equals, _L_HandlerObject::equals)
				, _IEntry.asEntryToIntFunction(_L_HandlerObject::hashCode));
	}

	@Override
	public Map<T, A> api() {
		// Each call makes a new APIMap over this map.
		return new APIMap<>(this);
	}

	@Override
	public _IOrderedSet<_IEntry<T, A>> entrySet() {
		return entrySet;
	}

	@Override
	public boolean equals(Object o) {
		return this == o || Optional
				.ofNullable(o)
				.filterInstanceCast(_L_HandlerClazz.ofGeneric(_IMap.class))
				.filter(other -> _L_HandlerCollection.equals(entrySet(), other.entrySet(), false))
				.isPresent();
	}

	@Override
	public int hashCode() {
		return _L_HandlerCollection.hashCode(entrySet());
	}
}
