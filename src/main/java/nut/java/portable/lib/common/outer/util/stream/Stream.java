/*
 * Holds the last stage of a pull pipeline. sorted and distinct each return a new Stream over a new
 * stage stacked on the current one, while collect, iterator and spliterator consume the stages.
 * Building stages pulls nothing; elements move only when a consumer advances.
 */
package nut.java.portable.lib.common.outer.util.stream;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lite.lite.function.bi._IBiConsumer;
import nut.java.portable.lib.common.lite.lite.function.core._IComparator;
import nut.java.portable.lib.common.reflect.Clazz;
import nut.java.portable.lib.common.util.collection.handler._HandlerCollection;
import nut.java.portable.lib.common.util.iterator._IIterator;
import nut.java.portable.lib.common.util.spliterator._ISpliterator;
import nut.java.portable.lib.common.util.stream._IStream;
import nut.java.portable.lib.common.util.stream._IUp;

/**
 * A pipeline over its last stage.
 */
public class Stream<T> extends _Object implements _IStream<T> {

	private final _IUp<T> up;

	public Stream(_IUp<T> up) {
		this.up = _HandlerObject.requireNonNull(up);
	}

	@Override
	public _IStream<T> sorted(_IComparator<T> comparator) {
		// SortedStream's constructor registers itself with up, so any other stage later built from
		// this same Stream takes up's output instead.
		return new Stream<>(new SortedStream<>(up, comparator));
	}

	@Override
	public _IStream<T> distinct() {
		return new Stream<>(new DistinctStream<>(up, _HandlerCollection.factory().newHashSet()));
	}

	@Override
	public <C> C collect(Clazz.CommonService<C, T> service) {
		// The same fresh Parameters instance is given to both the accumulator and the container
		// factory.
		Clazz._IService.Parameters parameters = new Clazz._IService.Parameters();
		_IBiConsumer<C, T> accumulator = service.accumulator(parameters);
		// The terminal's perform folds each element into the container. executeTerminal then pulls
		// until the upstream reports no more, and the filled container is returned.
		TerminalStream<T, C> terminal = new TerminalStream<>(up, service.newCommonInstance(parameters)) {
			@Override
			public void perform(T incomingElement) {
				accumulator.perform(getResult(), incomingElement);
			}
		};
		terminal.executeTerminal();
		return terminal.getResult();
	}

	@Override
	public _IIterator<T> iterator() {
		return new StreamIterator<>(up);
	}

	@Override
	public _ISpliterator<T> spliterator() {
		return new StreamSpliterator<>(up);
	}
}
