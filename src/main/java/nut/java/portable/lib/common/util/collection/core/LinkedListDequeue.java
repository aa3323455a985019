/*
 * A linked nut list that also serves as a dequeue, taking elements from its front.
 */
package nut.java.portable.lib.common.util.collection.core;

import nut.java.portable.reflect.common.API;

@API
public class LinkedListDequeue<T>
		extends LinkedList<T>
		implements _IDequeue<T>
{
	@Override
	public T remove() {
		return remove(0);
	}
}
