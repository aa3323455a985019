/*
 * Stores a hash map as a HashSet of _IEntry, using an entry predicate and an entry hash function
 * that _IEntry builds from the caller's key and value equality and key hashing. Lock and state
 * live in that set. The constructors chain down to the five-argument one, defaulting to threshold
 * 0, load factor 0.0f and _L_HandlerObject's equals and hashCode, while the ofIdentity factories
 * swap in identity equality and identity hashing. entrySet hands out a BoxedSet view whose state
 * calls route back through this map.
 */
package nut.java.portable.lib.common.util.map.core;

import java.util.Map;

import nut.java.portable.lib.common.core.State;
import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.lite.lite.function.bi._IBiPredicate;
import nut.java.portable.lib.common.lite.lite.function.core._IToIntFunction;
import nut.java.portable.lib.common.lite.outer.handler._L_HandlerObject;
import nut.java.portable.lib.common.lite.outer.reflect._L_HandlerClazz;
import nut.java.portable.lib.common.lite.outer.util.collection._L_HandlerCollection;
import nut.java.portable.lib.common.lite.outer.util.map._L_HandlerMap;
import nut.java.portable.lib.common.lite.util.entry._L_IEntry;
import nut.java.portable.lib.common.lite.util.map._L_IMap;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.lib.common.util.collection.core.BoxedSet;
import nut.java.portable.lib.common.util.collection.core.HashSet;
import nut.java.portable.lib.common.util.collection.core._ISet;
import nut.java.portable.lib.common.util.entry.core._IEntry;
import nut.java.portable.lib.common.util.optional.Optional;
import nut.java.portable.reflect.common.API;

@API
public class HashMap<T, A> extends _Object implements _IMap<T, A> {
	private final HashSet<_IEntry<T, A>> entrySet;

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

    public HashMap(int threshold, float loadFactor, _IBiPredicate<T, T> keyEqualPredicate, _IBiPredicate<A, A> valueEqualPredicate, _IToIntFunction<T> hashCodeFunction) {
		// Only the key hash function is passed to asEntryToIntFunction, so entries are hashed by
		// key; the value predicate takes part only in entry equality.
		entrySet = new HashSet<>
				(threshold, loadFactor
				, _IEntry.asEntryBiPredicate(keyEqualPredicate, valueEqualPredicate)
				, _IEntry.asEntryToIntFunction(hashCodeFunction));
	}
	
	public HashMap(_IBiPredicate<T, T> keyEqualPredicate, _IBiPredicate<A, A> valueEqualPredicate, _IToIntFunction<T> hashCodeFunction) {
		// 0 and 0.0f are passed through to HashSet unchanged, and HashSet decides what they
		// select.
		this(0, 0.0f
				, keyEqualPredicate, valueEqualPredicate
				, hashCodeFunction);
	}
	
	public HashMap(int threshold, float loadFactor) {
		this(threshold, loadFactor
				, _L_HandlerObject::equals, _L_HandlerObject::equals
				, _L_HandlerObject::hashCode);
	}
	
	public HashMap(int threshold) {
		this(threshold, 0.0f);
	}
	
	public HashMap() {
		this(0);
	}
	
	@SafeVarargs
	public static <T, A> HashMap<T, A> of(_L_IEntry<T, A>... entries) {
		// _L_HandlerMap.ofThreshold receives HashMap::new as the factory along with the entries;
		// the overload below does the same for a lite map.
		return _L_HandlerMap.ofThreshold(HashMap::new, entries);
	}
	
	public static <T, A> HashMap<T, A> of(_L_IMap<T, A> elements) {
		return _L_HandlerMap.ofThreshold(HashMap::new, elements);
	}

	public static <T, A> HashMap<T, A> ofIdentity() {
		return ofIdentity(0);
	}
	
	public static <T, A> HashMap<T, A> ofIdentity(int threshold) {
		return ofIdentity(threshold, 0.0f);
	}

	public static <T, A> HashMap<T, A> ofIdentity(int threshold, float loadFactor) {
		// Keys and values are both compared by identity, and keys hash by identityHashCode, so two
		// equal but distinct keys occupy separate entries.
		return new HashMap<>(threshold, loadFactor, _L_HandlerObject::identityEquals, _L_HandlerObject::identityEquals, _L_HandlerObject::identityHashCode);
	}

	@SafeVarargs
	public static <T, A> HashMap<T, A> ofIdentity(_L_IEntry<T, A>... entries) {
		// Works like of, except that the factory is HashMap::ofIdentity, so the built map compares
		// keys and values by identity.
		return _L_HandlerMap.ofThreshold(HashMap::ofIdentity, entries);
	}

	public static <T, A> HashMap<T, A> ofIdentity(_L_IMap<T, A> elements) {
		return _L_HandlerMap.ofThreshold(HashMap::ofIdentity, elements);
	}
	
	@Override
	public Map<T, A> api() {
		return new APIMap<>(this);
	}
	
	
	@SuppressWarnings("unchecked")
	@Override
	public _ISet<_IEntry<T, A>> entrySet() {
		// A new BoxedSet is built on each call, and its getState and setState are routed to this
		// map's methods, which reach the same underlying HashSet.
		return new BoxedSet<_IEntry<T, A>, HashSet<_IEntry<T, A>>>(entrySet) {
			@Override
			public State getState() {
				return HashMap.this.getState();
			}

			@Override
			public void setState(State state) {
				HashMap.this.setState(state);
			}
			
		};
	}
	
	
	@Override
	public String toString() {
		// The text comes straight from the underlying entry set.
		return entrySet.toString();
	}
	
	@Override
	public boolean equals(Object o) {
		// Compares against any _IMap's entry set, passing false as the third argument to
		// _L_HandlerCollection.equals, which decides what that flag selects.
		return this == o || Optional
				.ofNullable(o)
				.filterInstanceCast(_L_HandlerClazz.ofGeneric(_IMap.class))
				.filter(other -> _L_HandlerCollection.equals(entrySet(), other.entrySet(), false))
				.isPresent();
	}
	
	@Override
	public int hashCode() {
		// Hashes the boxed entry-set view, the same view that equals uses on this side.
		return _L_HandlerCollection.hashCode(entrySet());
	}
}
