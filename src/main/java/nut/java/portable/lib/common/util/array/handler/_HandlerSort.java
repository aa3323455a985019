/*
 * Static access to the sort algorithm factory, fetched as the shared instance that the handler's
 * instance factory holds for that interface.
 */
package nut.java.portable.lib.common.util.array.handler;

import nut.java.portable.lib.common.handler._Handler;
import nut.java.portable.lib.common.util.array.core._ISortAlgorithmFactory;
import nut.java.portable.reflect.common.API;

@API
public class _HandlerSort extends _Handler {

	protected _HandlerSort() { }

	public static _ISortAlgorithmFactory factory() {
		return instanceFactory().sharedInstance(_ISortAlgorithmFactory.class);
	}
}
