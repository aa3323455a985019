package nut.java.portable.lib.common.util.array.core;

import nut.java.portable.lib.common.core._I;
import nut.java.portable.lib.common.lite.lite.function.core._IComparator;

public interface _ISortAlgorithm<T> extends _I {
	/**
	 * Sorts the elements from {@code fromIndex} (inclusive) to {@code toIndex} (exclusive).
	 */
	void sort(T[] elements, _IComparator<T> comparator, int fromIndex, int toIndex);
}
