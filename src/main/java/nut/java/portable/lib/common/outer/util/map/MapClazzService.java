/*
 * Plays the same collecting roles as the java.util.Map variant but targets the library's own map
 * type: the container comes from the map factory, entries are added with put, and partial results
 * are merged with putAll.
 */
package nut.java.portable.lib.common.outer.util.map;

import nut.java.portable.lib.common.function.BinaryOperatorBuilder;
import nut.java.portable.lib.common.lite.lite.function.bi._IBiConsumer;
import nut.java.portable.lib.common.lite.lite.function.bi._IBinaryOperator;
import nut.java.portable.lib.common.reflect.Clazz;
import nut.java.portable.lib.common.util.entry.core._IEntry;
import nut.java.portable.lib.common.util.map.core._IMap;
import nut.java.portable.lib.common.util.map.handler._HandlerMap;

public class MapClazzService<T, A> extends Clazz.CommonService<_IMap<T, A>, _IEntry<T, A>> {

	public MapClazzService(Clazz<?> commonClass) {
		super(commonClass);
	}

	@Override
	public _IBiConsumer<_IMap<T, A>, _IEntry<T, A>> accumulator(Clazz._IService.Parameters parameters) {
		// An entry whose key is already present overwrites the earlier value.
		return (map, entry) -> map.put(entry.key(), entry.getValue());
	}

	@Override
	public _IBinaryOperator<_IMap<T, A>> combiner(Clazz._IService.Parameters parameters) {
		// Here putAll is the library map's own method, with the second map as its argument.
		return BinaryOperatorBuilder.returnFirst(_IMap::putAll);
	}

	@SuppressWarnings({"unchecked"})
	@Override
	public _IMap<T, A> newCommonInstance(Clazz._IService.Parameters parameters) {
		return _HandlerMap.factory().newHashMap();
	}
}
