package nut.java.portable.lib.common.util.map.core;

import nut.java.portable.lib.common.core._IFactory;
import nut.java.portable.reflect.common.API;

@API
public interface _IMapFactory extends _IFactory {
	<T, A> _IMap<T, A> newHashMap();

	/**
	 * @return a map that keeps its entries in insertion order.
	 */
	<T, A> _IOrderedMap<T, A> newLinkedHashMap();

	<T, A> _IMap<T, A> newUnmodifiableMap(_IMap<T, A> map);

	<T, A> _IOrderedMap<T, A> newUnmodifiableOrderedMap(_IOrderedMap<T, A> orderedMap);
}
