/*
 * Stores elements as values of a java hash map whose keys wrap each element, so membership follows
 * the caller's equality predicate and hash function rather than the element's own equals and
 * hashCode. The map's values view backs the inherited size, iteration, clear and string form. add,
 * remove, contains and find instead go through the keys.
 */
package nut.java.portable.lib.common.util.collection.core;

import java.util.LinkedHashMap;

import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lite.lite.function.bi._IBiPredicate;
import nut.java.portable.lib.common.lite.lite.function.core._IToIntFunction;
import nut.java.portable.lib.common.lite.outer.reflect._L_HandlerClazz;
import nut.java.portable.lib.common.lite.outer.util.collection._L_HandlerCollection;
import nut.java.portable.lib.common.util.optional.Optional;
import nut.java.portable.reflect.common.API;

/**
 * A set that compares its elements with the given predicate and hash;
 * a threshold of 0 and a load factor of 0.0f take the defaults.
 */
@API
public class HashSet<T>
		extends JavaCollection<T>
		implements _ISet<T>
{
	/**
	 * Each entry maps a Key wrapping an element to that same element, so find returns the stored
	 * instance that matches.
	 */
	private final java.util.HashMap<Key, T> table;
	private final _IBiPredicate<T, T> equalPredicate;
	private final _IToIntFunction<T> hashCodeFunction;
	
	public HashSet(final int threshold,
	               final float loadFactor,
	               final _IBiPredicate<T, T> equalPredicate,
	               final _IToIntFunction<T> hashCodeFunction) {
		this(threshold, loadFactor, equalPredicate, hashCodeFunction, false);
	}
	
	protected HashSet(final int threshold,
	                  final float loadFactor,
	                  final _IBiPredicate<T, T> equalPredicate,
	                  final _IToIntFunction<T> hashCodeFunction,
	                  final boolean linked) {
		// For example, a threshold of 0 and a load factor of 0.0f give capacity 16 and load factor
		// 0.75. Other values go to the java map unchanged, and it throws on a negative capacity or
		// a negative load factor.
		this(linked ?
		     new LinkedHashMap<>(threshold == 0 ? 16 : threshold, loadFactor == 0.0f ? 0.75f : loadFactor) :
		     new java.util.HashMap<>(threshold == 0 ? 16 : threshold, loadFactor == 0.0f ? 0.75f : loadFactor),
		     equalPredicate, hashCodeFunction);
	}
	
	private HashSet(final java.util.HashMap<Key, T> table,
	                final _IBiPredicate<T, T> equalPredicate,
	                final _IToIntFunction<T> hashCodeFunction) {
		// values() is a live view, so the parent collection sees every later put and removal on
		// table.
		super(table.values());
		this.table = table;
		this.equalPredicate = _HandlerObject.requireNonNull(equalPredicate);
		this.hashCodeFunction = _HandlerObject.requireNonNull(hashCodeFunction);
	}
	
	@Override
	public boolean contains(final T element) {
		return table.containsKey(new Key(element));
	}
	@Override
	public T find(final T element) {
		return table.get(new Key(element));
	}
	@Override
	public boolean add(final T element) {
		getState().throwIfImmutable();
		final Key key = new Key(element);
		// An element already present by the predicate is kept and gives false. With a predicate
		// and hash that ignore case, adding "A" after "a" leaves "a" stored.
		return !table.containsKey(key) && table.put(key, element) == null;
	}
	@Override
	public boolean remove(final T element) {
		getState().throwIfImmutable();
		// Removing through the key set drops the whole entry, matched by the predicate.
		return table.keySet().remove(new Key(element));
	}
	@Override
	public boolean equals(final Object o) {
		return this == o ||
		       Optional.ofNullable(o)
		               .filterInstanceCast(
				               _L_HandlerClazz.ofGeneric(_ISet.class))
		               .filter((final _ISet<?> x) ->
				                       _L_HandlerCollection.equals(this, x, false))
		               .isPresent();
	}
	@Override
	public int hashCode() {
		return _L_HandlerCollection.hashCode(this);
	}
	
	/**
	 * An element as a key of the table: equal and hashed by the set's predicate and hash.
	 */
	private final class Key {
		private final T element;
		
		private Key(final T element) {
			this.element = element;
		}
		
		@Override
		public boolean equals(final Object o) {
			// The table compares Keys only with Keys, so the cast holds, and the predicate sees
			// the two wrapped elements.
			return equalPredicate.test(element, _HandlerObject.<Key>cast(o).element);
		}
		
		@Override
		public int hashCode() {
			return hashCodeFunction.exec(element);
		}
	}
}
