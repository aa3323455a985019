/*
 * Adapts a java Collection to the nut collection interface by forwarding size, membership,
 * changes, iteration and string form, while keeping its own lock and a mutable or immutable state.
 * Every change, including removal through the returned iterator, first checks that state.
 */
package nut.java.portable.lib.common.util.collection.core;

import java.util.Collection;
import java.util.List;

import nut.java.portable.lib.common.core.State;
import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.lib.common.util.iterator.JavaIterator;
import nut.java.portable.lib.common.util.iterator._IIterator;
import nut.java.portable.lib.common.util.spliterator.JavaSpliterator;
import nut.java.portable.lib.common.util.spliterator._ISpliterator;
import nut.java.portable.reflect.common.API;

/**
 * A nut collection over a java {@link Collection}.
 */
@API
public class JavaCollection<T>
		extends _Object
		implements _ICollection<T>
{
	protected final Collection<T> internalCollection;
	private final NutLock lock = new NutLock();
	/**
	 * Starts mutable. The check lives only in this class, so changes made straight to the wrapped
	 * collection skip it.
	 */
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
	public void setState(final State state) {
		this.state = _HandlerObject.requireNonNull(state);
	}
	
	public JavaCollection(final Collection<T> internalCollection) {
		this.internalCollection =
				_HandlerObject.requireNonNull(
						internalCollection);
	}
	
	@Override
	public int size() {
		return internalCollection.size();
	}
	@Override
	public boolean contains(final T element) {
		return internalCollection.contains(element);
	}
	@Override
	public boolean add(final T element) {
		getState().throwIfImmutable();
		return internalCollection.add(element);
	}
	@Override
	public boolean remove(final T element) {
		getState().throwIfImmutable();
		return internalCollection.remove(element);
	}
	@Override
	public void clear() {
		getState().throwIfImmutable();
		internalCollection.clear();
	}
	@Override
	public boolean isOrdered() {
		// Only a java List counts as ordered, so any other collection, such as a map's values
		// view, reports false.
		return internalCollection instanceof List;
	}
	@Override
	public _IIterator<T> iterator() {
		// Removal through the iterator is checked against this collection's state when remove is
		// called, not when the iterator was made.
		return new JavaIterator<>(internalCollection.iterator()) {
			@Override
			public void remove() {
				getState().throwIfImmutable();
				super.remove();
			}
		};
	}
	@Override
	public _ISpliterator<T> spliterator() {
		return new JavaSpliterator<>(internalCollection.spliterator());
	}
	@Override
	public String toString() {
		return internalCollection.toString();
	}
}
