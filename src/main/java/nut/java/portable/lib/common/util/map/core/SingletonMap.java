package nut.java.portable.lib.common.util.map.core;

import nut.java.portable.lib.common.util.entry.core._IEntry;
import nut.java.portable.reflect.common.API;

/**
 * A map of the one entry that it is made with.
 */
@API
public class SingletonMap<T, A> extends HashMap<T, A> {

	public SingletonMap(_IEntry<T, A> entry) {
		super(1);
		put(entry.key(), entry.getValue());
	}
}
