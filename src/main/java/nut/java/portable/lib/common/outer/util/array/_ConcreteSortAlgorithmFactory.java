/*
 * Supplies sort algorithms for the sort factory contract; each call returns a new CountingSort, so
 * callers never share an algorithm instance.
 */
package nut.java.portable.lib.common.outer.util.array;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.util.array.core._ISortAlgorithm;
import nut.java.portable.lib.common.util.array.core._ISortAlgorithmFactory;

public class _ConcreteSortAlgorithmFactory extends _Object implements _ISortAlgorithmFactory {

	public _ConcreteSortAlgorithmFactory() {
		super();
	}

	@Override
	public _ISortAlgorithm<?> newSortAlgorithm() {
		return new CountingSort<>();
	}
}
