package nut.java.portable.lib.common.util.collection.core;

import java.util.Set;

import nut.java.portable.reflect.common.API;

/**
 * A java {@link Set} over a nut set.
 */
@API
public class APISet<T>
		extends APICollection<T, _ISet<T>>
		implements Set<T>
{
	public APISet(final _ISet<T> internalSet) {
		super(internalSet);
	}
}
