package nut.java.portable.lib.common.util.map.core;

import java.util.Map;

import nut.java.portable.lib.common.core.State;
import nut.java.portable.lib.common.lite.lite.function.core._IFunction;
import nut.java.portable.lib.common.lite.outer.handler._L_HandlerObject;
import nut.java.portable.lib.common.lite.outer.util.map._L_HandlerMap;
import nut.java.portable.lib.common.lite.util.map._L_IMap;
import nut.java.portable.lib.common.lock._ILockAble;
import nut.java.portable.lib.common.util.collection.core.ArrayList;
import nut.java.portable.lib.common.util.collection.core._ICollection;
import nut.java.portable.lib.common.util.collection.core._ISet;
import nut.java.portable.lib.common.util.entry.core.Entry;
import nut.java.portable.lib.common.util.entry.core._IEntry;
import nut.java.portable.lib.common.util.entry.core._IKeyEntry;
import nut.java.portable.reflect.common.API;

/**
 * A map is a set of entries: every member but a few works on {@link #entrySet()},
 * where a key-only entry finds the stored entry of its key.
 */
@API
public interface _IMap<T, A> extends _L_IMap<T, A>, _ILockAble {
	State getState();

	void setState(State state);

	Map<T, A> api();

	@Override
	_ISet<_IEntry<T, A>> entrySet();

	default int size() {
		return entrySet().size();
	}

	default boolean isEmpty() {
		return entrySet().isEmpty();
	}

	/**
	 * @return the stored entry of the key, or {@code null}.
	 */
	private _IEntry<T, A> findEntry(final T key) {
		return entrySet().find(_IKeyEntry.of(key));
	}

	/**
	 * @return the value of the key, or {@code null}.
	 */
	default A find(final T key) {
		final _IEntry<T, A> entry = findEntry(key);
		return entry == null ? null : entry.getValue();
	}

	default boolean containsKey(final T key) {
		return findEntry(key) != null;
	}

	default boolean containsValue(final A value) {
		for (final _IEntry<T, A> entry : entrySet()) {
			if (_L_HandlerObject.equals(entry.getValue(), value))
				return true;
		}
		return false;
	}

	/**
	 * Replaces the value of the key, else adds an entry.
	 *
	 * @return the old value, or {@code null}.
	 */
	@Override
	default A put(final T key, final A value) {
		getState().throwIfImmutable();
		final _IEntry<T, A> entry = findEntry(key);
		if (entry == null) {
			entrySet().add(Entry.of(key, value));
			return null;
		}
		final A oldValue = entry.getValue();
		entry.setValue(value);
		return oldValue;
	}

	/**
	 * @return the value of the removed key, or {@code null}.
	 */
	default A remove(final T key) {
		final _IEntry<T, A> entry = findEntry(key);
		if (entry == null)
			return null;
		entrySet().remove(entry);
		return entry.getValue();
	}

	default void putAll(final _L_IMap<T, A> m) {
		_L_HandlerMap.fill(this, m);
	}

	/**
	 * @return the value of the key, put from the function if the key is absent.
	 */
	default A computeIfAbsent(final T key, final _IFunction<T, A> function) {
		final _IEntry<T, A> entry = findEntry(key);
		if (entry != null)
			return entry.getValue();
		final A value = function.exec(key);
		put(key, value);
		return value;
	}

	default void clear() {
		entrySet().clear();
	}

	/**
	 * @return a view of the keys.
	 */
	default _ISet<T> keySet() {
		return new KeySet<>(this);
	}

	/**
	 * @return the values, in the order of the entries.
	 */
	default _ICollection<A> values() {
		final ArrayList<A> values = new ArrayList<>(size());
		entrySet().forEachNut(entry -> values.add(entry.getValue()));
		return values;
	}
}
