/*
 * The empty set, reporting itself ordered so it can serve as an ordered set.
 */
package nut.java.portable.lib.common.util.collection.core;

import nut.java.portable.reflect.common.API;

@API
public class EmptyOrderedSet<T>
		extends EmptySet<T>
		implements _IOrderedSet<T>
{
	@Override
	public boolean isOrdered() {
		return true;
	}
}
