/*
 * Holds a fixed key and a mutable value as a serializable entry, with factories for full entries,
 * key-only entries and entries backed by a java.util Map.Entry. Equality and hashing delegate to
 * the static helpers of _IEntry. Two entries are compared by key, and by value only when neither
 * side is key-only.
 */
package nut.java.portable.lib.common.util.entry.core;

import java.util.Map;

import nut.java.portable.lib.common.core._ISerializable;
import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lite.outer.handler._L_HandlerObject;
import nut.java.portable.reflect.common.API;

@API
public abstract class Entry<T, A> extends _Object
		implements _IEntry<T, A>, _ISerializable {
	private A value;

	@Override
	public A getValue () {
		return value;
	}

	@Override
	public void setValue (final A value) {
		this.value = value;
	}

	public Entry () {
		this(null, null);
	}

	public Entry (final T key, final A value) {
		super();
		this.key = key;
		this.value = value;
	}

	public static <T, A> _IEntry<T, A> of (final T key, final A value) {
		return new Entry<>(key, value) {
			@Override
			public boolean isKeyOnly () {
				return false;
			}
		};
	}

	public static <T, A> _IEntry<T, A> ofKey (final T key) {
		return new Entry<>(key, null) {
			@Override
			public boolean isKeyOnly () {
				return true;
			}
		};
	}

	/**
	 * Writes through: setValue updates this copy first and then the wrapped Map.Entry, so the map
	 * sees the change. Key and value are read once at construction, so later changes made through
	 * the map are not seen here.
	 */
	public static <T, A> _IEntry<T, A> ofApi (final Map.Entry<T, A> entry) {
		return new Entry<>(entry.getKey(), entry.getValue()) {
			@Override
			public void setValue (final A value) {
				super.setValue(value);
				entry.setValue(value);
			}

			@Override
			public boolean isKeyOnly () {
				return false;
			}
		};
	}

	/**
	 * Uses the same write-through as ofApi, but reports key-only, so equals ignores the copied
	 * value.
	 */
	public static <T, A> _IEntry<T, A> ofApiKey (final Map.Entry<T, A> entry) {
		return new Entry<>(entry.getKey(), entry.getValue()) {
			@Override
			public void setValue (final A value) {
				super.setValue(value);
				entry.setValue(value);
			}

			@Override
			public boolean isKeyOnly () {
				return true;
			}
		};
	}

	private final T key;

	@Override
	public T key () {
		return key;
	}

	@Override
	public boolean equals (final Object o) {
		return _IEntry.<T, A>asEntryBiPredicate(_L_HandlerObject::equals, _L_HandlerObject::equals).test(this,
				o instanceof _IEntry<?, ?> entry ? _HandlerObject.<_IEntry<T, A>>cast(entry) : null);
	}

	/**
	 * Hashes the key alone, which stays consistent with equals because matching entries always
	 * have equal keys.
	 */
	@Override
	public int hashCode () {
		return _IEntry.<T, A>asEntryToIntFunction(_L_HandlerObject::hashCode).exec(this);
	}

	@Override
	public String toString () {
		return _HandlerObject.toPrettyString(key()) + " -> " + _HandlerObject.toPrettyString(getValue());
	}

}
