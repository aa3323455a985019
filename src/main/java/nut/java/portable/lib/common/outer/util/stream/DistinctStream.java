/*
 * Passes each element downstream only the first time it enters a set, and split-off streams share
 * that set, so a duplicate is dropped no matter which branch sees it.
 */
package nut.java.portable.lib.common.outer.util.stream;

import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.lib.common.util.collection.core._ISet;
import nut.java.portable.lib.common.util.optional.Optional;
import nut.java.portable.lib.common.util.stream._IUp;

public class DistinctStream<T> extends StatefulStream<T> {

	private final _ISet<T> elements;

	public DistinctStream(_IUp<T> upstream, _ISet<T> statefulElements) {
		super(upstream);
		this.elements = statefulElements;
	}

	@Override
	public void perform(T incomingElement) {
		boolean added;
		// Split branches add to the same set, so each add is guarded by the set's lock.
		try (NutLock ignored = elements.lock()) {
			added = elements.add(incomingElement);
		}
		// pass on outside the lock
		if (added) {
			downstream().perform(incomingElement);
		}
	}

	@Override
	public _IUp<T> trySplit() {
		// The new branch reuses this stream's set; null results when upstream cannot split.
		return Optional.ofNullable(upstream().trySplit()).<_IUp<T>>map(upstream -> new DistinctStream<>(upstream, elements)).orElseNull();
	}
}
