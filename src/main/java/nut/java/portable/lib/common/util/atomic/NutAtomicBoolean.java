/*
 * Holds a boolean that threads update atomically, stored in an AtomicInteger as 1 for true and 0
 * for false and read back as "not zero". Each mutator is one atomic operation on that integer, so
 * writes, flips and the and/or combinations never interleave halfway.
 */
package nut.java.portable.lib.common.util.atomic;

import java.util.concurrent.atomic.AtomicInteger;

import nut.java.portable.lib.common.core._ISerializable;
import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.handler._HandlerBoolean;
import nut.java.portable.lib.common.handler._HandlerString;
import nut.java.portable.reflect.common.API;

@API
public class NutAtomicBoolean
		extends _Object
		implements _ISerializable
{
	/**
	 * Only 0 and 1 are ever written here, because every writer maps its boolean through "value ? 1
	 * : 0".
	 */
	private final AtomicInteger internalAtomicInteger;
	
	public boolean get() {
		return internalAtomicInteger.get() != 0;
	}
	/**
	 * Returns the value held before the swap, unlike set, which returns the value after it.
	 */
	public boolean getAndSet(final boolean value) {
		
		return internalAtomicInteger.getAndUpdate(
				(final int oldValue) ->
						value ? 1 : 0) != 0;
	}
	public boolean setTrue() {
		return set(true);
	}
	public boolean setFalse() {
		return set(false);
	}
	public boolean set(final boolean value) {
		
		return internalAtomicInteger
				.accumulateAndGet(
						value ? 1 : 0,
						(final int oldValue,
						 final int newValue) ->
								newValue) != 0;
	}
	public NutAtomicBoolean() {
		this(false);
	}
	public NutAtomicBoolean(final boolean value) {
		
		internalAtomicInteger = new AtomicInteger(value ? 1 : 0);
	}
	public NutAtomicBoolean(final String string) {
		this(_HandlerBoolean.parseBoolean(string));
	}
	public boolean compareAndSet(final boolean expectedValue,
	                             final boolean newValue) {
		
		return internalAtomicInteger
				.compareAndSet(
						expectedValue ? 1 : 0,
						newValue ? 1 : 0);
	}
	public boolean negate() {
		
		return internalAtomicInteger
				.updateAndGet(
						(final int oldValue) ->
								(oldValue == 0 ? 1 : 0)) != 0;
	}
	/**
	 * For example, a stored true and(false) stores and returns false, while a stored false stays
	 * false whatever the argument.
	 */
	public boolean and(final boolean value) {
		
		return internalAtomicInteger
				.updateAndGet(
						(final int oldValue) ->
								((oldValue != 0 && value) ?
								 1 :
								 0)) != 0;
	}
	/**
	 * Stores 0 only when both the stored value and the argument are false, and 1 otherwise, then
	 * returns the new value.
	 */
	public boolean or(final boolean value) {
		
		return internalAtomicInteger
				.updateAndGet(
						(final int oldValue) ->
								(((oldValue == 0) && (!value)) ?
								 0 :
								 1)) != 0;
	}
	public boolean isTrue() {
		return get();
	}
	public boolean isFalse() {
		return !get();
	}
	@Override
	public String toString() {
		return _HandlerString
				.valueOf(get());
	}
}
