/*
 * Adapts a java List to the nut list. Every index is checked through computeIndex before the java
 * call, so a bad index raises the nut illegal-argument error instead of a java one. Each change
 * checks the inherited state first and throws while it is immutable. Iterators wrap the same java
 * list, and equality and hashing go through the shared collection helpers, so a JavaList can equal
 * another _IList implementation.
 */
package nut.java.portable.lib.common.util.collection.core;

import java.util.List;

import nut.java.portable.lib.common.lite.lite.function.core._IComparator;
import nut.java.portable.lib.common.lite.outer.reflect._L_HandlerClazz;
import nut.java.portable.lib.common.lite.outer.util.collection._L_HandlerCollection;
import nut.java.portable.lib.common.lite.util.collection._L_ICollection;
import nut.java.portable.lib.common.util.iterator.JavaListIterator;
import nut.java.portable.lib.common.util.iterator._IListIterator;
import nut.java.portable.lib.common.util.optional.Optional;
import nut.java.portable.reflect.common.API;

/**
 * A nut list over a java {@link List}.
 */
@API
public class JavaList<T>
		extends JavaCollection<T>
		implements _IList<T>
{
	/**
	 * The same object the superclass wraps, kept with its List type for the index-based calls.
	 */
	private final List<T> internalList;
	
	public JavaList(final List<T> internalList) {
		super(internalList);
		this.internalList = internalList;
	}
	
	@Override
	public boolean add(final int index,
	                   final T element) {
		getState().throwIfImmutable();
		// Passing false makes index == size legal, so add(size(), x) appends; for a list of 3,
		// index 3 passes and 4 throws.
		internalList.add(computeIndex(index, false), element);
		return true;
	}
	@Override
	public boolean addAll(int index,
	                      final _L_ICollection<T> c) {
		getState().throwIfImmutable();
		// Elements go in at consecutive positions from index, keeping c's order: inserting [a, b]
		// at 1 into [x, y] gives [x, a, b, y].
		index = computeIndex(index, false);
		for (final T element : c)
		{
			internalList.add(index++, element);
		}
		// Reports a change whenever c was non-empty.
		return c.size() > 0;
	}
	@Override
	public T find(final int index) {
		// Passing true limits index to 0 through size - 1, so an empty list rejects every index.
		return internalList.get(computeIndex(index, true));
	}
	@Override
	public T remove(final int index) {
		getState().throwIfImmutable();
		return internalList.remove(computeIndex(index, true));
	}
	@Override
	public T replace(final int index,
	                 final T element) {
		getState().throwIfImmutable();
		return internalList.set(computeIndex(index, true), element);
	}
	@Override
	public _IList<T> subList(final int fromIndex,
	                         final int toIndex) {
		// The bounds here are checked by java List.subList through SubList's constructor, not by
		// computeIndex.
		return new SubList<>(this, fromIndex, toIndex);
	}
	@Override
	public _IListIterator<T> iterator() {
		return listIterator();
	}
	@Override
	public _IListIterator<T> listIterator() {
		// The iterator is given this list, so its changes are refused while this list is
		// immutable.
		return new JavaListIterator<>(internalList.listIterator(), this);
	}
	@Override
	public List<T> apiList() {
		return internalList;
	}
	@Override
	public void sort(final _IComparator<T> c) {
		getState().throwIfImmutable();
		internalList.sort(c);
	}
	
	@Override
	public boolean equals(final Object o) {
		// Any _IList can match, not only a JavaList; null and other types leave the optional empty
		// and give false.
		return this == o ||
		       Optional.ofNullable(o)
		               .filterInstanceCast(
				               _L_HandlerClazz.ofGeneric(_IList.class))
		               .filter((final _IList<?> x) ->
				                       _L_HandlerCollection.equals(this, x, true))
		               .isPresent();
	}
	@Override
	public int hashCode() {
		return _L_HandlerCollection.hashCode(this);
	}
}
