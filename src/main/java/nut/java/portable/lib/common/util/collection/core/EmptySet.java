/*
 * Has no storage: size is 0, iteration uses empty iterators, and each mutator goes through the
 * throw check of the fixed immutable state.
 */
package nut.java.portable.lib.common.util.collection.core;

import nut.java.portable.lib.common.core.State;
import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.lib.common.util.iterator.EmptyListIterator;
import nut.java.portable.lib.common.util.iterator._IIterator;
import nut.java.portable.lib.common.util.spliterator.EmptySpliterator;
import nut.java.portable.lib.common.util.spliterator._ISpliterator;
import nut.java.portable.reflect.common.API;

/**
 * A set that is always empty: it is immutable and refuses every change.
 */
@API
public class EmptySet<T>
		extends _Object
		implements _ISet<T>
{
	/**
	 * Each instance has its own lock, even though there is no content to guard.
	 */
	private final NutLock lock = new NutLock();
	
	@Override
	public NutLock getLock() {
		return lock;
	}
	
	@Override
	public State getState() {
		return State.IMMUTABLE;
	}
	
	/**
	 * Keeps the set immutable, whatever the given state.
	 */
	@Override
	public void setState(final State state) {
		idle();
	}
	
	@Override
	public int size() {
		return 0;
	}
	@Override
	public boolean add(final T element) {
		// The result is read from the state that the check returns, so add and remove never touch
		// any storage.
		return getState().throwIfImmutable().isMutable();
	}
	@Override
	public boolean remove(final T element) {
		return getState().throwIfImmutable().isMutable();
	}
	@Override
	public void clear() {
		getState().throwIfImmutable();
	}
	@Override
	public boolean isOrdered() {
		return false;
	}
	@Override
	public _IIterator<T> iterator() {
		return new EmptyListIterator<>();
	}
	@Override
	public _ISpliterator<T> spliterator() {
		return new EmptySpliterator<>();
	}
}
