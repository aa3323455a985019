/*
 * Turns a pipeline into a pull-style iterator: perform buffers pushed elements in a queue, and
 * hasNext and next advance upstream until the buffer has an element or upstream is done.
 */
package nut.java.portable.lib.common.outer.util.stream;

import nut.java.portable.lib.common.handler._Handler;
import nut.java.portable.lib.common.handler._HandlerException;
import nut.java.portable.lib.common.lite.lite.exception.NutNoSuchElementException;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.lib.common.util.collection.core._IQueue;
import nut.java.portable.lib.common.util.collection.handler._HandlerCollection;
import nut.java.portable.lib.common.util.iterator._IIterator;
import nut.java.portable.lib.common.util.stream._IUp;

public class StreamIterator<T> extends TerminalStream<T, _IQueue<T>> implements _IIterator<T> {

	private final NutLock lock = new NutLock();

	@Override
	public NutLock getLock() {
		return lock;
	}

	public StreamIterator(_IUp<T> upstream) {
		super(upstream, _HandlerCollection.factory().<T>newArrayListDequeue());
	}

	@Override
	public T next() {
		poll();
		if (getResult().nonEmpty()) {
			return getResult().remove();
		}
		// With nothing left, the terminal step runs before next throws a no-such-element
		// exception.
		executeTerminal();
		throw _HandlerException.newInstance(NutNoSuchElementException::new);
	}

	@Override
	public boolean hasNext() {
		poll();
		if (getResult().nonEmpty()) {
			return true;
		}
		// With nothing left, the terminal step runs before hasNext reports the end.
		executeTerminal();
		return false;
	}

	@Override
	public void perform(T incomingElement) {
		getResult().add(incomingElement);
	}

	protected void poll() {
		// One upstream advance can yield no element, such as a duplicate dropped by a distinct
		// stage, so advancing repeats while the buffer is empty.
		while (getResult().isEmpty() && tryAdvanceNut()) {
			_Handler.idle();
		}
	}
}
