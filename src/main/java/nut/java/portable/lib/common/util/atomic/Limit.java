/*
 * An immutable pair of inclusive bounds, checked by exceeded.
 */
package nut.java.portable.lib.common.util.atomic;

import nut.java.portable.lib.common.core._ISerializable;
import nut.java.portable.lib.common.core._Object;
import nut.java.portable.reflect.common.API;

/**
 * The bounds, both inclusive, that a value stays within.
 */
@API
public class Limit
		extends _Object
		implements _ISerializable
{
	/**
	 * Spans every long, so exceeded is false for any value.
	 */
	public static final Limit UNLIMITED = new Limit(Long.MIN_VALUE, Long.MAX_VALUE);
	
	private final long minimum;
	private final long maximum;
	
	public Limit(final long minimum,
	             final long maximum) {
		this.minimum = minimum;
		this.maximum = maximum;
	}
	/**
	 * With bounds 0 and 10, both 0 and 10 pass, while -1 and 11 exceed. A minimum above the
	 * maximum makes every value exceed.
	 */
	public boolean exceeded(final long value) {
		return value < minimum || value > maximum;
	}
	@Override
	public String toString() {
		return "[" + minimum + ", " + maximum + "]";
	}
}
