/*
 * Holds a long that is updated atomically through an AtomicLong and guarded by a Limit fixed at
 * construction. Every write path sends its candidate value through one of the accumulator
 * factories. These keep the old value whenever limit.exceeded reports the candidate, so an
 * out-of-limit update is dropped without an error. Only the constructor throws, and only when the
 * starting value itself exceeds the limit.
 */
package nut.java.portable.lib.common.util.atomic;

import java.util.concurrent.atomic.AtomicLong;

import nut.java.portable.lib.common.core._ISerializable;
import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.handler._HandlerException;
import nut.java.portable.lib.common.handler._HandlerLong;
import nut.java.portable.lib.common.lite.lite.exception.NutIllegalArgumentException;
import nut.java.portable.lib.common.lite.lite.function.bi._ILongBinaryOperator;
import nut.java.portable.lib.common.lite.lite.function.core._ILongUnaryOperator;
import nut.java.portable.reflect.common.API;

@API
public class NutAtomicLong
		extends _Object
		implements _ISerializable
{
	private final AtomicLong internalAtomicLong;
	private final Limit limit;
	
	public long get() {
		return internalAtomicLong.get();
	}
	/**
	 * Returns the previous value whether or not the new one was accepted.
	 */
	public long getAndSet(final long value) {
		return internalAtomicLong.getAndAccumulate(value,
		                                           accumulator());
	}
	public long getAndIncrement() {
		return internalAtomicLong.getAndUpdate(accumulator(1));
	}
	public long getAndDecrement() {
		return internalAtomicLong.getAndUpdate(accumulator(-1));
	}
	public long getAndAdd(final long delta) {
		return internalAtomicLong.getAndUpdate(accumulator(delta));
	}
	public long getAndUpdate(final _ILongUnaryOperator operator) {
		return internalAtomicLong.getAndUpdate(accumulator(operator));
	}
	public long getAndAccumulate(final long value,
	                             final _ILongBinaryOperator operator) {
		
		return internalAtomicLong.getAndAccumulate(value,
		                                           accumulator(operator));
	}
	/**
	 * Returns the stored value after the attempt, so a caller can detect a refused write by
	 * comparing it with the argument.
	 */
	public long set(final long value) {
		
		return internalAtomicLong.accumulateAndGet(value,
		                                           accumulator());
	}
	public NutAtomicLong() {
		this(0);
	}
	public NutAtomicLong(final long value) {
		this(value,
		     Limit.UNLIMITED);
	}
	public NutAtomicLong(final String string) {
		this(string, Limit.UNLIMITED);
	}
	public NutAtomicLong(final Limit limit) {
		this(0, limit);
	}
	public NutAtomicLong(final String string,
	                     final Limit limit) {
		this(_HandlerLong.parseLong(string), limit);
	}
	/**
	 * The starting value gets the same limit check as later writes, but here a refusal throws
	 * NutIllegalArgumentException instead of keeping the old value.
	 */
	public NutAtomicLong(final long value,
	                     final Limit limit) {
		if (limit.exceeded(value))
			throw _HandlerException.newOptionInstance(
					NutIllegalArgumentException::new,
					"limit",
					value,
					limit);
		internalAtomicLong = new AtomicLong(value);
		this.limit = limit;
	}
	public boolean compareAndSet(final long expectedValue,
	                             final long newValue) {
		// getAndUpdate wraps this function in a second limit check and returns the value seen
		// before. Success needs that value to equal expectedValue and newValue to pass the limit.
		// For example, holding 5, compareAndSet(5, 7) with 7 allowed stores 7 and returns true;
		// holding 6, it stores nothing and returns false.
		return getAndUpdate(accumulator(expectedValue,
		                                newValue)) == expectedValue
				&& !limit.exceeded(newValue);
	}
	public long addAndGet(final long delta) {
		return internalAtomicLong.updateAndGet(accumulator(delta));
	}
	public long incrementAndGet() {
		return internalAtomicLong.updateAndGet(accumulator(1));
	}
	public long decrementAndGet() {
		return internalAtomicLong.updateAndGet(accumulator(-1));
	}
	public long updateAndGet(final _ILongUnaryOperator operator) {
		return internalAtomicLong.updateAndGet(accumulator(operator));
	}
	public long accumulateAndGet(final long value,
	                             final _ILongBinaryOperator operator) {
		
		return internalAtomicLong.accumulateAndGet(value,
		                                           accumulator(operator));
	}
	/**
	 * The second operand is the proposed value; returning oldValue when it is out of limit turns
	 * the atomic update into a no-op that still completes.
	 */
	public _ILongBinaryOperator accumulator() {
		
		return (final long oldValue,
		        final long newValue) ->
		{
			if (limit.exceeded(newValue))
				return oldValue;
			else
				return newValue;
		};
	}
	/**
	 * The sum is computed in plain long arithmetic and then checked. For example, with 10 stored
	 * and a limit that reports 11 as exceeded, accumulator(1) yields 10, so incrementAndGet
	 * returns 10 unchanged.
	 */
	public _ILongUnaryOperator accumulator(final long delta) {
		
		return (final long oldValue) ->
		{
			if (limit.exceeded(oldValue + delta))
				return oldValue;
			else
				return oldValue + delta;
		};
	}
	/**
	 * AtomicLong may call the returned function more than once under contention, so the wrapped
	 * operator runs each time and should have no side effects.
	 */
	public _ILongUnaryOperator accumulator(final _ILongUnaryOperator operator) {
		
		return (final long oldValue) ->
		{
			final long newValue = operator.exec(oldValue);
			if (limit.exceeded(newValue))
				return oldValue;
			else
				return newValue;
		};
	}
	public _ILongBinaryOperator accumulator(final _ILongBinaryOperator operator) {
		
		return (final long oldValue,
		        long newValue) ->
		{
			newValue = operator.exec(oldValue, newValue);
			if (limit.exceeded(newValue))
				return oldValue;
			else
				return newValue;
		};
	}
	public _ILongUnaryOperator accumulator(final long expectedValue,
	                                       final long newValue) {
		
		return (final long oldValue) ->
		{
			if ((expectedValue == oldValue) && (!limit.exceeded(newValue)))
				return newValue;
			else
				return oldValue;
		};
	}
	/**
	 * Uses Java's narrowing conversion, so a value outside the int range keeps only its low 32
	 * bits.
	 */
	public int intValue() {
		return internalAtomicLong.intValue();
	}
	public float floatValue() {
		return internalAtomicLong.floatValue();
	}
	public double doubleValue() {
		return internalAtomicLong.doubleValue();
	}
	@Override
	public String toString() {
		return internalAtomicLong.toString();
	}
}
