/*
 * Adapts a java ListIterator to the nut list iterator, passing moves and index queries straight
 * through. Each change (remove, replace or add) first reads the owning collection's current state.
 * A collection made immutable after the iterator exists therefore still blocks later changes
 * through it.
 */
package nut.java.portable.lib.common.util.iterator;

import java.util.ListIterator;
import java.util.NoSuchElementException;

import nut.java.portable.lib.common.handler._HandlerException;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lite.lite.exception.NutNoSuchElementException;
import nut.java.portable.lib.common.util.collection.core._ICollection;
import nut.java.portable.reflect.common.API;

/**
 * A nut list iterator over a java {@link ListIterator}; a change through it
 * is refused when the collection that it walks is immutable.
 */
@API
public class JavaListIterator<T> extends JavaIterator<T, ListIterator<T>> implements _IListIterator<T> {
	/**
	 * The collection whose state guards changes; only its state is read.
	 */
	private final _ICollection<T> collection;

	public JavaListIterator(ListIterator<T> internalIterator, _ICollection<T> collection) {
		super(internalIterator);
		this.collection = _HandlerObject.requireNonNull(collection);
	}

	@Override
	public void remove() {
		collection.getState().throwIfImmutable();
		super.remove();
	}

	@Override
	public T prev() {
		// Turns the java end-of-list error into the nut one, so callers of prev catch the same
		// type as with other nut iterators.
		try {
			return internalIterator.previous();
		} catch (NoSuchElementException e) {
			throw _HandlerException.newInstance(NutNoSuchElementException::new);
		}
	}

	@Override
	public boolean hasPrev() {
		return internalIterator.hasPrevious();
	}

	@Override
	public int nextIndex() {
		return internalIterator.nextIndex();
	}

	@Override
	public int prevIndex() {
		// At the start of the list this is -1, as ListIterator.previousIndex gives.
		return internalIterator.previousIndex();
	}

	@Override
	public void replace(T element) {
		collection.getState().throwIfImmutable();
		internalIterator.set(element);
	}

	@Override
	public void add(T element) {
		collection.getState().throwIfImmutable();
		internalIterator.add(element);
	}
}
