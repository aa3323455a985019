/*
 * A set wrapper that forwards each call to the set it holds, including lock, state, iteration and
 * string form. Subclasses can override single members and reach the boxed set through the
 * protected field.
 */
package nut.java.portable.lib.common.util.collection.core;

import nut.java.portable.lib.common.core.State;
import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.lib.common.util.iterator._IIterator;
import nut.java.portable.lib.common.util.spliterator._ISpliterator;
import nut.java.portable.reflect.common.API;

/**
 * A set that hands every call on to the set that it boxes.
 */
@API
public class BoxedSet<T, S extends _ISet<T>>
		extends _Object
		implements _ISet<T>
{
	/**
	 * State changes made through the box change the boxed set, because both getState and setState
	 * forward here.
	 */
	protected final S internalSet;
	
	@Override
	public NutLock getLock() {
		return internalSet.getLock();
	}
	
	@Override
	public State getState() {
		return internalSet.getState();
	}
	
	@Override
	public void setState(final State state) {
		internalSet.setState(state);
	}
	
	public BoxedSet(final S internalSet) {
		this.internalSet = _HandlerObject.requireNonNull(internalSet);
	}
	
	@Override
	public int size() {
		return internalSet.size();
	}
	@Override
	public boolean contains(final T element) {
		return internalSet.contains(element);
	}
	@Override
	public T find(final T element) {
		return internalSet.find(element);
	}
	@Override
	public boolean add(final T element) {
		return internalSet.add(element);
	}
	@Override
	public boolean remove(final T element) {
		return internalSet.remove(element);
	}
	@Override
	public void clear() {
		internalSet.clear();
	}
	@Override
	public boolean isOrdered() {
		return internalSet.isOrdered();
	}
	/**
	 * The iterator comes from the boxed set, so removing through it bypasses any override of
	 * remove in a subclass.
	 */
	@Override
	public _IIterator<T> iterator() {
		return internalSet.iterator();
	}
	@Override
	public _ISpliterator<T> spliterator() {
		return internalSet.spliterator();
	}
	@Override
	public String toString() {
		return internalSet.toString();
	}
}
