package nut.java.portable.lib.common.util.collection.core;

import java.util.Set;

import nut.java.portable.reflect.common.API;

/**
 * A nut set over a java {@link Set}.
 */
@API
public class JavaSet<T>
		extends JavaCollection<T>
		implements _ISet<T>
{
	public JavaSet(final Set<T> internalSet) {
		super(internalSet);
	}
}
