/*
 * Presents a nut list as a modifiable java List. Reads, replacements, inserts, removals and size
 * go straight to the wrapped list, and AbstractList builds iteration, searching and bulk
 * operations on top of these.
 */
package nut.java.portable.lib.common.util.collection.core;

import java.util.AbstractList;
import java.util.List;

import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.lib.common.lock._ILockAble;
import nut.java.portable.reflect.common.API;

/**
 * A java {@link List} over a nut list; {@link AbstractList} gives the rest
 * of the java list from these members.
 */
@API
public class APIList<T>
		extends AbstractList<T>
		implements _ILockAble
{
	/**
	 * Held by reference, not copied, so changes through either view show in the other, and the
	 * lock is the wrapped list's own.
	 */
	private final _IList<T> internalList;
	
	@Override
	public NutLock getLock() {
		return internalList.getLock();
	}
	
	public APIList(final _IList<T> internalList) {
		this.internalList = _HandlerObject.requireNonNull(internalList);
	}
	
	@Override
	public T get(final int index) {
		return internalList.find(index);
	}
	@Override
	public T set(final int index,
	             final T element) {
		return internalList.replace(index, element);
	}
	@Override
	public void add(final int index,
	                final T element) {
		internalList.add(index, element);
	}
	@Override
	public T remove(final int index) {
		return internalList.remove(index);
	}
	@Override
	public int size() {
		return internalList.size();
	}
}
