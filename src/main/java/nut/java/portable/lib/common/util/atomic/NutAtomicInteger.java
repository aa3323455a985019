/*
 * An int counter whose increments and decrements are atomic, backed by a java AtomicInteger. Each
 * call returns the value after its change.
 */
package nut.java.portable.lib.common.util.atomic;

import java.util.concurrent.atomic.AtomicInteger;

import nut.java.portable.lib.common.core._ISerializable;
import nut.java.portable.lib.common.core._Object;
import nut.java.portable.reflect.common.API;

@API
public class NutAtomicInteger
		extends _Object
		implements _ISerializable
{
	private final AtomicInteger internalAtomicInteger;
	
	public NutAtomicInteger(final int value) {
		internalAtomicInteger = new AtomicInteger(value);
	}
	/**
	 * On overflow it wraps from Integer.MAX_VALUE to Integer.MIN_VALUE, as AtomicInteger does.
	 */
	public int incrementAndGet() {
		return internalAtomicInteger.incrementAndGet();
	}
	public int decrementAndGet() {
		return internalAtomicInteger.decrementAndGet();
	}
}
