/*
 * Wraps an AtomicReference so that one reference can be read, swapped and transformed atomically.
 * Most methods hand their arguments straight to it; set goes through accumulateAndGet so that it
 * can return the value it stored.
 */
package nut.java.portable.lib.common.util.atomic;

import java.util.concurrent.atomic.AtomicReference;

import nut.java.portable.lib.common.core._ISerializable;
import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.lite.lite.function.bi._IBinaryOperator;
import nut.java.portable.lib.common.lite.lite.function.core._IUnaryOperator;
import nut.java.portable.reflect.common.API;

@API
public class NutAtomicReference<T>
		extends _Object
		implements _ISerializable
{
	private final AtomicReference<T> internalAtomicReference;
	
	public T get() {
		return internalAtomicReference.get();
	}
	public T getAndSet(final T value) {
		return internalAtomicReference.getAndSet(value);
	}
	/**
	 * The operator goes directly to AtomicReference, which may apply it more than once under
	 * contention, so it should have no side effects.
	 */
	public T getAndUpdate(final _IUnaryOperator<T> operator) {
		return internalAtomicReference.getAndUpdate(operator);
	}
	public T getAndAccumulate(final T value,
	                          final _IBinaryOperator<T> operator) {
		
		return internalAtomicReference.getAndAccumulate(value,
		                                                operator);
	}
	/**
	 * Returns the stored value after the write, which is the argument itself.
	 */
	public T set(final T value) {
		
		return internalAtomicReference
				.accumulateAndGet(
						value,
						(final T oldValue,
						 final T newValue) ->
								newValue);
	}
	public NutAtomicReference() {
		this(null);
	}
	public NutAtomicReference(final T initialReference) {
		
		internalAtomicReference = new AtomicReference<>(initialReference);
	}
	/**
	 * AtomicReference compares by identity (==), not by equals, so an expected object that is
	 * equal but distinct makes this fail.
	 */
	public boolean compareAndSet(final T expectedReference,
	                             final T newReference) {
		return internalAtomicReference.compareAndSet(expectedReference, newReference);
	}
	public T updateAndGet(final _IUnaryOperator<T> operator) {
		return internalAtomicReference.updateAndGet(operator);
	}
	public T accumulateAndGet(final T value,
	                          final _IBinaryOperator<T> operator) {
		
		return internalAtomicReference.accumulateAndGet(value,
		                                                operator);
	}
	@Override
	public String toString() {
		return internalAtomicReference.toString();
	}
}
