/*
 * Implements the thread service by handing sleeping and thread lookup to NutThread and by
 * reporting processor counts, where a configured global property can replace the count the runtime
 * gives.
 */
package nut.java.portable.lib.common.outer.thread;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.global._HandlerGlobal;
import nut.java.portable.lib.common.thread.core.NutThread;
import nut.java.portable.lib.common.thread.core._INutThreadService;
import nut.java.portable.lib.common.thread.handler._HandlerNutThread;

public class _ConcreteNutThreadService extends _Object implements _INutThreadService {

	public _ConcreteNutThreadService() {
		super();
	}

	@Override
	public int availableProcessors() {
		// The AVAILABLE_PROCESSORS property from the global service wins when present; only when
		// it is absent is the handler's system count computed, lazily, through orElseGet.
		return _HandlerGlobal.service().<Integer>findProperty(_HandlerNutThread.AVAILABLE_PROCESSORS).orElseGet(_HandlerNutThread::systemAvailableProcessors);
	}

	@Override
	public int systemAvailableProcessors() {
		return Runtime.getRuntime().availableProcessors();
	}

	@Override
	public void sleep(long millis) {
		NutThread.sleep(millis);
	}

	@Override
	public void sleep(long millis, int nanos) {
		NutThread.sleep(millis, nanos);
	}

	@Override
	public NutThread current() {
		return NutThread.current();
	}

	@Override
	public NutThread main() {
		return NutThread.main();
	}
}
