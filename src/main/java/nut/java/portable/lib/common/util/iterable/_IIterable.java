/*
 * Narrows the lite iterable's iterator and spliterator to the library's _IIterator and
 * _ISpliterator types. It adds default loops that pass each element, optionally with its position,
 * to an action.
 */
package nut.java.portable.lib.common.util.iterable;

import java.util.Iterator;

import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lite.lite.function.core._IConsumer;
import nut.java.portable.lib.common.lite.util.iterable._L_IIterable;
import nut.java.portable.lib.common.lock._ILockAble;
import nut.java.portable.lib.common.util.iterator._IIterator;
import nut.java.portable.lib.common.util.spliterator._ISpliterator;

public interface _IIterable<T> extends _ILockAble, _L_IIterable<T> {
	@Override
	_IIterator<T> iterator ();

	@Override
	_ISpliterator<T> spliterator ();

	@Override
	default void forEachIndexNut (final _IIndexConsumer<T> action) {
		// Starts at -1 and pre-increments, so the first element gets index 0.
		int i = -1;
		// A null action fails here, before any iterator is created.
		_HandlerObject.requireNonNull(action);
		final Iterator<T> iterator = iterator();
		while (iterator.hasNext()) {
			final T element = iterator.next();
			action.perform(++i, element);
		}
	}

	@Override
	default void forEachNut (final _IConsumer<T> action) {
		_HandlerObject.requireNonNull(action);
		final Iterator<T> iterator = iterator();
		while (iterator.hasNext()) {
			final T element = iterator.next();
			action.perform(element);
		}
	}

}
