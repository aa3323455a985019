/*
 * Creates a NutThread on every call, with the calling thread, taken from NutThread.current(), as
 * its parent.
 */
package nut.java.portable.lib.common.outer.thread;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.lite.thread._L_INutThreadFactory;
import nut.java.portable.lib.common.thread.core.NutThread;

public class _ConcreteNutThreadFactory extends _Object implements _L_INutThreadFactory {

	public _ConcreteNutThreadFactory() {
		super();
	}

	@Override
	public NutThread newThread(Runnable runnable) {
		return new NutThread(runnable, NutThread.current());
	}
}
