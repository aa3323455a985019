package nut.java.portable.lib.common.util.collection.core;

import nut.java.portable.reflect.common.API;

/**
 * A queue hands out its elements first in, first out.
 */
@API
public interface _IQueue<T> extends _ICollection<T> {
	/**
	 * Removes and returns the head, the oldest element.
	 */
	T remove();
}
