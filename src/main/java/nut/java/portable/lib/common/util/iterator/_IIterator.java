/*
 * Base iterator contract that combines the lite iterator with lockability and supplies two
 * defaults. remove throws an unsupported-operation exception unless a subclass overrides it, and
 * forEachRemainingNut drains the iterator with hasNext and next.
 */
package nut.java.portable.lib.common.util.iterator;

import nut.java.portable.lib.common.handler._HandlerException;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lite.lite.exception.NutUnsupportedOperationException;
import nut.java.portable.lib.common.lite.lite.function.core._IConsumer;
import nut.java.portable.lib.common.lite.util.iterator._L_IIterator;
import nut.java.portable.lib.common.lock._ILockAble;

public interface _IIterator<T> extends _L_IIterator<T>, _ILockAble {
	@Override
	default void remove() {
		throw _HandlerException.newInstance(NutUnsupportedOperationException::new);
	}
	
	@Override
	default void forEachRemainingNut(_IConsumer<T> action) {
		// The null check runs before the loop, so a null action fails without consuming any
		// element.
		_HandlerObject.requireNonNull(action);
		while (hasNext()) {
			action.perform(next());
		}
	}
}
