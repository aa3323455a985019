/*
 * Extends the lite entry contract with equality and hashing helpers shared by the entry classes,
 * and with a bridge to java.util Map.Entry.
 */
package nut.java.portable.lib.common.util.entry.core;

import java.util.AbstractMap;
import java.util.Map;

import nut.java.portable.lib.common.core._ISerializable;
import nut.java.portable.lib.common.lite.lite.function.bi._IBiPredicate;
import nut.java.portable.lib.common.lite.lite.function.core._IToIntFunction;
import nut.java.portable.lib.common.lite.util.entry._L_IEntry;
import nut.java.portable.reflect.common.API;

@API
public interface _IEntry<T, A> extends _L_IEntry<T, A>, _ISerializable {
	/**
	 * The same reference gives true, a null side false and unequal keys false. With equal keys, a
	 * key-only side makes the match true without reading values. For example, ("a",1) equals
	 * key-only "a", while ("a",1) and ("a",2) differ.
	 */
	static <T, A> _IBiPredicate<_IEntry<T, A>, _IEntry<T, A>> asEntryBiPredicate (
			final _IBiPredicate<T, T> keyPredicate, final _IBiPredicate<A, A> valuePredicate) {
		return (final _IEntry<T, A> entry1,
				final _IEntry<T, A> entry2) -> entry1 == entry2 ? true
						: entry1 == null || entry2 == null ? false
								: keyPredicate.test(entry1.key(), entry2.key())
										? entry1.isKeyOnly()
												|| entry2.isKeyOnly() ? true
														: valuePredicate.test(entry1.getValue(), entry2.getValue())
										: false;
	}

	static <T, A> _IToIntFunction<_IEntry<T, A>> asEntryToIntFunction (final _IToIntFunction<T> function) {
		return entry -> function.exec(entry.key());
	}

	/**
	 * Returns a copy whose setValue updates this entry first and then the copy, returning the
	 * copy's previous value.
	 */
	default Map.Entry<T, A> api () {
		return new AbstractMap.SimpleEntry<>(key(), getValue()) {
			@Override
			public A setValue (final A value) {
				_IEntry.this.setValue(value);
				return super.setValue(value);
			}
		};
	}
}
