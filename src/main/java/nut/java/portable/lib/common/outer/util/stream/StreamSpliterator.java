/*
 * Exposes a pipeline as a spliterator: perform buffers pushed elements in a queue, tryAdvanceNut
 * pulls from upstream until an element is buffered and hands it to the action, and splitting, size
 * and characteristics come from the upstream.
 */
package nut.java.portable.lib.common.outer.util.stream;

import nut.java.portable.lib.common.handler._Handler;
import nut.java.portable.lib.common.lite.lite.function.core._IConsumer;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.lib.common.util.collection.core._IQueue;
import nut.java.portable.lib.common.util.collection.handler._HandlerCollection;
import nut.java.portable.lib.common.util.optional.Optional;
import nut.java.portable.lib.common.util.spliterator._ISpliterator;
import nut.java.portable.lib.common.util.stream._IUp;

public class StreamSpliterator<T> extends TerminalStream<T, _IQueue<T>> implements _ISpliterator<T> {

	private final NutLock lock = new NutLock();

	@Override
	public NutLock getLock() {
		return lock;
	}

	public StreamSpliterator(_IUp<T> upstream) {
		super(upstream, _HandlerCollection.factory().<T>newArrayListDequeue());
	}

	@Override
	public void perform(T incomingElement) {
		getResult().add(incomingElement);
	}

	@Override
	public boolean tryAdvanceNut(_IConsumer<T> action) {
		// One upstream advance can yield nothing, so this loops while the buffer is empty and
		// upstream still advances.
		while (getResult().isEmpty() && tryAdvanceNut()) {
			_Handler.idle();
		}
		if (getResult().nonEmpty()) {
			action.perform(getResult().remove());
			return true;
		}
		// When upstream is exhausted and the buffer empty, the terminal step runs before reporting
		// false.
		executeTerminal();
		return false;
	}

	@Override
	public StreamSpliterator<T> trySplit() {
		// The split wraps the upstream's split part in a new spliterator with its own buffer and
		// lock; null results when upstream cannot split.
		return Optional.ofNullable(upstream().trySplit()).map(StreamSpliterator::new).orElseNull();
	}

	@Override
	public int characteristics() {
		return upstream().characteristics();
	}

	@Override
	public long estimateSize() {
		return upstream().estimatedSize();
	}

	@Override
	public boolean hasCharacteristics(int characteristics) {
		return super.hasCharacteristics(characteristics);
	}
}
