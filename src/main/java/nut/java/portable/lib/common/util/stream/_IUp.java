package nut.java.portable.lib.common.util.stream;

import nut.java.portable.lib.common.core._I;
import nut.java.portable.lib.common.lite.lite.function.core._IConsumer;

/**
 * One stage of a pipeline, as its downstream sees it: it pushes its elements
 * to the downstream that it is given.
 */
public interface _IUp<T> extends _I {
	/**
	 * Moves at most one element down.
	 *
	 * @return {@code false} when the source is exhausted.
	 */
	boolean tryAdvanceNut();

	/**
	 * @return a stage over a part of the elements, or {@code null} if it cannot split.
	 */
	_IUp<T> trySplit();

	int characteristics();

	long estimatedSize();

	void setDownstream(_IConsumer<T> downstream);
}
