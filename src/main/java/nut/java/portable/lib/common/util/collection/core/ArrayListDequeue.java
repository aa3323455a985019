/*
 * An array list used as a dequeue, where remove with no argument takes index zero.
 */
package nut.java.portable.lib.common.util.collection.core;

import nut.java.portable.reflect.common.API;

@API
public class ArrayListDequeue<T>
		extends ArrayList<T>
		implements _IDequeue<T>
{
	public ArrayListDequeue(final int length) {
		super(length);
	}
	
	@Override
	public T remove() {
		return remove(0);
	}
}
