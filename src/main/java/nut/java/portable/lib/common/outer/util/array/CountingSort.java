/*
 * Sorts a range of an array by counting equal elements in a hash map, sorting only the distinct
 * keys with the comparator, then writing each key back as many times as it was counted.
 */
package nut.java.portable.lib.common.outer.util.array;

import java.util.Iterator;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.lite.lite.function.core._IComparator;
import nut.java.portable.lib.common.util.array.core._ISortAlgorithm;
import nut.java.portable.lib.common.util.atomic.NutAtomicInteger;
import nut.java.portable.lib.common.util.collection.core._IList;
import nut.java.portable.lib.common.util.entry.core._IEntry;
import nut.java.portable.lib.common.util.map.core._IMap;
import nut.java.portable.lib.common.util.map.handler._HandlerMap;
import nut.java.portable.lib.common.util.outer.collector.Collectors;

public class CountingSort<T> extends _Object implements _ISortAlgorithm<T> {

	public CountingSort() {
		super();
	}

	@Override
	public void sort(T[] elements, _IComparator<T> comparator, int fromIndex, int toIndex) {
		_IMap<T, NutAtomicInteger> elementsToCounts = _HandlerMap.factory().newHashMap();
		int i;
		for (i = fromIndex; i < toIndex; i++) {
			// Grouping follows the map's key matching, not the comparator, so each distinct key
			// gets one counter starting at zero.
			elementsToCounts.computeIfAbsent(elements[i], key -> new NutAtomicInteger(0)).incrementAndGet();
		}
		_IList<_IEntry<T, NutAtomicInteger>> countingElements = elementsToCounts.entrySet().stream().sorted((o1, o2) -> comparator.compare(o1.key(), o2.key())).collect(Collectors.toList());
		// Starts one before fromIndex because the loop below increments before writing; with
		// fromIndex 2 and sorted counts a×2, b×1, it writes a to 2 and 3 and b to 4.
		i = fromIndex - 1;
		Iterator<_IEntry<T, NutAtomicInteger>> iterator = countingElements.iterator();
		while (iterator.hasNext()) {
			_IEntry<T, NutAtomicInteger> entry = iterator.next();
			// Every count is at least one, so the do-while writes once before decrementing; a
			// count of 2 writes, drops to 1, writes again, drops to 0 and stops.
			do {
				i++;
				elements[i] = entry.key();
			} while (entry.getValue().decrementAndGet() > 0);
		}
	}
}
