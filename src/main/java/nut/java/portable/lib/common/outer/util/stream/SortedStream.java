package nut.java.portable.lib.common.outer.util.stream;

import java.util.ArrayList;
import java.util.List;

import nut.java.portable.lib.common.lite.lite.function.core._IComparator;
import nut.java.portable.lib.common.util.stream._IUp;

/**
 * A stage that takes every element of its upstream, sorts them with the JDK,
 * then hands them on in order.
 */
public class SortedStream<T> extends StatefulStream<T> {

	private final _IComparator<T> comparator;
	private final List<T> elements = new ArrayList<>();
	private int index = -1;

	public SortedStream(_IUp<T> upstream, _IComparator<T> comparator) {
		super(upstream);
		this.comparator = comparator;
	}

	@Override
	public void perform(T incomingElement) {
		elements.add(incomingElement);
	}

	@Override
	public boolean tryAdvanceNut() {
		if (index == -1) {
			while (upstream().tryAdvanceNut()) {
				idle();
			}
			elements.sort(comparator);
			index = 0;
		}
		if (index == elements.size()) {
			return false;
		}
		downstream().perform(elements.get(index++));
		return true;
	}

	@Override
	public _IUp<T> trySplit() {
		return null;
	}
}
