/*
 * A hash set that keeps its elements in insertion order, built with an equality test and hash
 * function given by the caller.
 */
package nut.java.portable.lib.common.util.collection.core;

import nut.java.portable.lib.common.lite.lite.function.bi._IBiPredicate;
import nut.java.portable.lib.common.lite.lite.function.core._IToIntFunction;
import nut.java.portable.reflect.common.API;

/**
 * A {@link HashSet} that keeps its elements in insertion order.
 */
@API
public class LinkedHashSet<T>
		extends HashSet<T>
		implements _IOrderedSet<T>
{
	public LinkedHashSet(final int threshold,
	                     final float loadFactor,
	                     final _IBiPredicate<T, T> equalPredicate,
	                     final _IToIntFunction<T> hashCodeFunction) {
		// The trailing true turns ordering on in HashSet; the other arguments pass through
		// unchanged.
		super(threshold, loadFactor, equalPredicate, hashCodeFunction, true);
	}
	
	@Override
	public boolean isOrdered() {
		return true;
	}
}
