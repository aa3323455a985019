/*
 * Turns a spliterator into the first stage of a pull pipeline. Each advance pulls one element from
 * the spliterator and hands it to the consumer that the next stage registered through
 * setDownstream. Splitting, characteristics and size come straight from the spliterator.
 */
package nut.java.portable.lib.common.outer.util.stream;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lite.lite.function.core._IConsumer;
import nut.java.portable.lib.common.util.optional.Optional;
import nut.java.portable.lib.common.util.spliterator._ISpliterator;
import nut.java.portable.lib.common.util.stream._IUp;

/**
 * The source stage: it reads the elements of a spliterator.
 */
public class SpliteratorStream<T> extends _Object implements _IUp<T> {

	private final _ISpliterator<T> spliterator;
	/**
	 * Set by the next stage's constructor and null until then, so advancing before a stage is
	 * attached passes null to the spliterator.
	 */
	private _IConsumer<T> downstream;

	public SpliteratorStream(_ISpliterator<T> spliterator) {
		this.spliterator = _HandlerObject.requireNonNull(spliterator);
	}

	@Override
	public void setDownstream(_IConsumer<T> downstream) {
		this.downstream = downstream;
	}

	@Override
	public boolean tryAdvanceNut() {
		return spliterator.tryAdvanceNut(downstream);
	}

	@Override
	public _IUp<T> trySplit() {
		// A split that yields no spliterator gives null. Otherwise the split-off part becomes its
		// own source stage, with no downstream yet.
		return Optional.ofNullable(spliterator.trySplit()).<_IUp<T>>map(SpliteratorStream::new).orElseNull();
	}

	@Override
	public int characteristics() {
		return spliterator.characteristics();
	}

	@Override
	public long estimatedSize() {
		return spliterator.estimateSize();
	}
}
