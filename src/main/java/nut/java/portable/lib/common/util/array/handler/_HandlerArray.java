package nut.java.portable.lib.common.util.array.handler;

import nut.java.portable.lib.common.handler._Handler;
import nut.java.portable.reflect.common.API;

@API
public class _HandlerArray extends _Handler {

	protected _HandlerArray() { }

	public static int length(Object[] array) {
		return array.length;
	}

	/**
	 * Returns a threshold of at least {@code newSize}, at least double the given one.
	 */
	public static int recomputeThreshold(int threshold, int newSize) {
		return Math.max(threshold << 1, newSize);
	}
}
