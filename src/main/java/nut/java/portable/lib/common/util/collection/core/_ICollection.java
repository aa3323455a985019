/*
 * Builds most collection behaviour from a few members: implementers supply size, add, remove,
 * clear, iteration and state, and the defaults here derive lookup, bulk changes, array copies, a
 * spliterator and a stream from them. Bulk removals go through one private loop over this
 * collection's iterator, so they depend on that iterator supporting remove.
 */
package nut.java.portable.lib.common.util.collection.core;

import java.util.Arrays;
import java.util.Iterator;

import nut.java.portable.lib.common.core.State;
import nut.java.portable.lib.common.lite.outer.handler._L_HandlerObject;
import nut.java.portable.lib.common.lite.util.collection._L_ICollection;
import nut.java.portable.lib.common.outer.util.stream.SpliteratorStream;
import nut.java.portable.lib.common.outer.util.stream.Stream;
import nut.java.portable.lib.common.util.iterable._IIterable;
import nut.java.portable.lib.common.util.spliterator.SizedSpliterator;
import nut.java.portable.lib.common.util.spliterator._ISpliterator;
import nut.java.portable.lib.common.util.stream._IStream;
import nut.java.portable.reflect.common.API;

@API
public interface _ICollection<T> extends _L_ICollection<T>, _IIterable<T> {
	State getState();

	void setState(State state);

	void clear();

	boolean remove(T element);

	default boolean isEmpty() {
		return size() == 0;
	}

	default boolean nonEmpty() {
		return !isEmpty();
	}

	@Override
	default boolean contains(final T element) {
		// A linear scan using the handler's equality; the first match ends it.
		for (final T t : this) {
			if (_L_HandlerObject.equals(t, element))
				return true;
		}
		return false;
	}

	default boolean containsAll(final _L_ICollection<T> c) {
		for (final T t : c) {
			if (!contains(t))
				return false;
		}
		return true;
	}

	default boolean addAll(final _L_ICollection<T> c) {
		boolean changed = false;
		for (final T t : c) {
			// Non-short-circuit |= so every element is still added after the first change.
			changed |= add(t);
		}
		return changed;
	}

	default boolean removeAll(final _L_ICollection<T> c) {
		return removeIf(c, true);
	}

	default boolean retainAll(final _L_ICollection<T> c) {
		return removeIf(c, false);
	}

	/**
	 * Removes each element whose presence in {@code c} is {@code contained}.
	 */
	private boolean removeIf(final _L_ICollection<T> c, final boolean contained) {
		boolean changed = false;
		final Iterator<T> iterator = iterator();
		while (iterator.hasNext())
		{
			// removeAll passes true and drops elements found in c; retainAll passes false and
			// drops those not found.
			if (c.contains(iterator.next()) == contained)
			{
				iterator.remove();
				changed = true;
			}
		}
		return changed;
	}

	default Object[] toArray() {
		final Object[] a = new Object[size()];
		forEachIndexNut((index, element) -> a[index] = element);
		return a;
	}

	default T[] toArray(final T[] a) {
		// Example: with size 3, an array of length 5 is reused, filled at 0 to 2 and nulled at 3;
		// an array of length 2 is replaced by a copy of length 3.
		final T[] array = a.length < size() ? Arrays.copyOf(a, size()) : a;
		forEachIndexNut((index, element) -> array[index] = element);
		if (array.length > size())
			array[size()] = null;
		return array;
	}

	@Override
	default _ISpliterator<T> spliterator() {
		// ORDERED is reported only when isOrdered returns true, else no characteristic flags.
		return new SizedSpliterator<>(iterator(), size(), isOrdered() ? _ISpliterator.ORDERED : 0);
	}

	default _IStream<T> stream() {
		return new Stream<>(new SpliteratorStream<>(spliterator()));
	}
}
