package nut.java.portable.lib.common.util.collection.core;

import nut.java.portable.reflect.common.API;

/**
 * The view of a range of another list: a change to one shows in the other.
 */
@API
public class SubList<T>
		extends JavaList<T>
{
	public SubList(final _IList<T> list,
	               final int fromIndex,
	               final int toIndex) {
		super(list.apiList().subList(fromIndex, toIndex));
	}
}
