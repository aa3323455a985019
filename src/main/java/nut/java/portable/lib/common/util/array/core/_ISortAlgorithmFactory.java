/*
 * Factory contract for sort algorithms, returned without an element type.
 */
package nut.java.portable.lib.common.util.array.core;

import nut.java.portable.lib.common.core._IFactory;

public interface _ISortAlgorithmFactory extends _IFactory {
	@SuppressWarnings("rawtypes")
	_ISortAlgorithm newSortAlgorithm();
}
