/*
 * Base for the middle stages of a pull pipeline. The constructor registers the stage as its
 * upstream's consumer, so each upstream advance pushes an element into perform. The stage then
 * forwards what it chooses to the consumer set by the next stage. By default, advancing,
 * characteristics and size pass straight to the upstream.
 */
package nut.java.portable.lib.common.outer.util.stream;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lite.lite.function.core._IConsumer;
import nut.java.portable.lib.common.util.stream._IUp;

/**
 * A middle stage: it takes the elements of its upstream ({@link #perform})
 * and pushes its own to its downstream.
 */
public abstract class StatefulStream<T> extends _Object implements _IUp<T>, _IConsumer<T> {

	private final _IUp<T> upstream;
	private _IConsumer<T> downstream;

	protected StatefulStream(_IUp<T> upstream) {
		this.upstream = _HandlerObject.requireNonNull(upstream);
		// Because registration replaces the upstream's consumer, a later stage built on the same
		// upstream takes over its output.
		upstream.setDownstream(this);
	}

	public _IUp<T> upstream() {
		return upstream;
	}

	public _IConsumer<T> downstream() {
		return downstream;
	}

	@Override
	public void setDownstream(_IConsumer<T> downstream) {
		this.downstream = downstream;
	}

	@Override
	public boolean tryAdvanceNut() {
		return upstream.tryAdvanceNut();
	}

	@Override
	public int characteristics() {
		return upstream.characteristics();
	}

	@Override
	public long estimatedSize() {
		return upstream.estimatedSize();
	}
}
