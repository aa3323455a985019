/*
 * Adapts an internal _ICollection to java.util.Collection. Untyped arguments are cast before
 * delegation, incoming java collections are passed on wrapped in JavaCollection, and iterators
 * come back wrapped in APIIterator. The adapter keeps no state of its own: size, contents and lock
 * all belong to the wrapped collection. Changes made through either the adapter or the wrapped
 * collection therefore show in both.
 */
package nut.java.portable.lib.common.util.collection.core;

import java.util.Collection;
import java.util.Iterator;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lite.outer.reflect._L_HandlerClazz;
import nut.java.portable.lib.common.lite.outer.util.collection._L_HandlerCollection;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.lib.common.lock._ILockAble;
import nut.java.portable.lib.common.util.iterator.APIIterator;
import nut.java.portable.lib.common.util.optional.Optional;
import nut.java.portable.reflect.common.API;

@API
public class APICollection<T, A extends _ICollection<T>>
		extends _Object
		implements Collection<T>, _ILockAble
{
	/**
	 * Never null, because the constructor rejects null through requireNonNull; every Collection
	 * method delegates to it.
	 */
	protected final A internalCollection;
	
	/*_ILockAble*/
	
	@Override
	public NutLock getLock() {
		// Returns the wrapped collection's lock, so locking this view and locking the wrapped
		// collection use the same NutLock.
		return internalCollection.getLock();
	}
	
	public APICollection(final A internalCollection) {
		this.internalCollection =
				_HandlerObject.requireNonNull(
						internalCollection);
	}
	
	@Override
	public int size() {
		return internalCollection.size();
	}
	@Override
	public boolean isEmpty() {
		return internalCollection.isEmpty();
	}
	@Override
	public boolean contains(final Object o) {
		return internalCollection.contains(
				_HandlerObject.cast(o));
	}
	@Override
	public Iterator<T> iterator() {
		return new APIIterator<>(internalCollection.iterator());
	}
	@Override
	public Object[] toArray() {
		return internalCollection.toArray();
	}
	@Override
	public <B> B[] toArray(final B[] a) {
		return _HandlerObject.cast(internalCollection.toArray(
				_HandlerObject.cast(a)));
	}
	@Override
	public boolean add(final T t) {
		return internalCollection.add(t);
	}
	@Override
	public boolean remove(final Object o) {
		return internalCollection.remove(
				_HandlerObject.cast(o));
	}
	@Override
	public boolean containsAll(final Collection<?> c) {
		// The java collection is handed over wrapped in JavaCollection rather than as is; addAll,
		// removeAll and retainAll below do the same.
		return internalCollection.containsAll(
				new JavaCollection<>(_HandlerObject.cast(c)));
	}
	@Override
	public boolean addAll(final Collection<? extends T> c) {
		return internalCollection.addAll(
				new JavaCollection<>(_HandlerObject.cast(c)));
	}
	@Override
	public boolean removeAll(final Collection<?> c) {
		return internalCollection.removeAll(
				new JavaCollection<>(_HandlerObject.cast(c)));
	}
	@Override
	public boolean retainAll(final Collection<?> c) {
		return internalCollection.retainAll(
				new JavaCollection<>(_HandlerObject.cast(c)));
	}
	@Override
	public void clear() {
		internalCollection.clear();
	}
	@Override
	public String toString() {
		return internalCollection.toString();
	}
	@Override
	public boolean equals(final Object o) {
		// Equal to itself, or to any java Collection that _L_HandlerCollection.equals finds equal
		// to the wrapped collection. Null and non-collections leave the Optional empty and so give
		// false.
		return this == o ||
		       Optional.ofNullable(o)
		               .filterInstanceCast(
				               _L_HandlerClazz
						               .ofGeneric(Collection.class))
		               .filter((final Collection<?> x) ->
				                       _L_HandlerCollection.equals(
						                       internalCollection,
						                       new JavaCollection<>(x)))
		               .isPresent();
	}
	@Override
	public int hashCode() {
		return internalCollection.hashCode();
	}
}
