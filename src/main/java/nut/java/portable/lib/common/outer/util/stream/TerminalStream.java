package nut.java.portable.lib.common.outer.util.stream;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.handler._Handler;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lite.lite.function.core._IConsumer;
import nut.java.portable.lib.common.util.stream._IUp;

/**
 * The last stage: it takes the elements of its upstream ({@link #perform})
 * into its result.
 */
public abstract class TerminalStream<T, R> extends _Object implements _IConsumer<T> {

	private final _IUp<T> upstream;
	private final R result;

	protected TerminalStream(_IUp<T> upstream, R result) {
		this.upstream = _HandlerObject.requireNonNull(upstream);
		this.result = result;
		upstream.setDownstream(this);
	}

	public _IUp<T> upstream() {
		return upstream;
	}

	public R getResult() {
		return result;
	}

	public boolean tryAdvanceNut() {
		return upstream.tryAdvanceNut();
	}

	/**
	 * Runs the pipeline to its end; once drained, it does nothing.
	 */
	public void executeTerminal() {
		while (tryAdvanceNut()) {
			_Handler.idle();
		}
	}

	public boolean hasCharacteristics(int characteristics) {
		return (upstream.characteristics() & characteristics) == characteristics;
	}
}
