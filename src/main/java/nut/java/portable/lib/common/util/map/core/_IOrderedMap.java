/*
 * Narrows the map contract so that entrySet returns an ordered set of entries instead of a plain
 * set.
 */
package nut.java.portable.lib.common.util.map.core;

import nut.java.portable.lib.common.util.collection.core._IOrderedSet;
import nut.java.portable.lib.common.util.entry.core._IEntry;
import nut.java.portable.reflect.common.API;

/**
 * A map whose entries keep an order.
 */
@API
public interface _IOrderedMap<T, A> extends _IMap<T, A> {
	@Override
	_IOrderedSet<_IEntry<T, A>> entrySet();
}
