/*
 * Describes an entry that carries only a key: reading or writing the value throws
 * NutUnsupportedOperationException. The of factory builds such an entry around a single key.
 */
package nut.java.portable.lib.common.util.entry.core;

import nut.java.portable.lib.common.handler._HandlerException;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lite.lite.exception.NutUnsupportedOperationException;
import nut.java.portable.lib.common.lite.outer.handler._L_HandlerObject;

public interface _IKeyEntry<T, A> extends _IEntry<T, A> {
	@Override
	default A getValue () {
		throw _HandlerException.<NutUnsupportedOperationException>newInstance(NutUnsupportedOperationException::new);
	}

	@Override
	default void setValue (final A value) {
		throw _HandlerException.<NutUnsupportedOperationException>newInstance(NutUnsupportedOperationException::new);
	}

	static <T, A> _IKeyEntry<T, A> of (final T key) {
		return new _IKeyEntry<T, A>() {

			@Override
			public T key () {
				return key;
			}

			// Because this entry is key-only, the shared predicate returns true on equal keys
			// before any value is read. So getValue is never called and cannot throw here.
			@Override
			public boolean equals (final Object o) {
				return _IEntry.<T, A>asEntryBiPredicate(_L_HandlerObject::equals, _L_HandlerObject::equals)
						.test(this,
								o instanceof _IEntry<?, ?> entry ? _HandlerObject.<_IEntry<T, A>>cast(
										entry)
										: null);
			}

			// Hashes the key only, matching how equals treats this entry.
			@Override
			public int hashCode () {
				return _IEntry.<T, A>asEntryToIntFunction(_L_HandlerObject::hashCode).exec(this);
			}

		};
	}

	@Override
	default boolean isKeyOnly () {
		return true;
	}
}
