package nut.java.portable.lib.common.util.map.core;

import nut.java.portable.lib.common.util.entry.core._IEntry;
import nut.java.portable.reflect.common.API;

/**
 * An ordered map of the one entry that it is made with.
 */
@API
public class SingletonOrderedMap<T, A> extends LinkedHashMap<T, A> {

	public SingletonOrderedMap(_IEntry<T, A> entry) {
		put(entry.key(), entry.getValue());
	}
}
