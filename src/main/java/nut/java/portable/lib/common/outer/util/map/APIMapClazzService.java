/*
 * Supplies what a Clazz common service needs to collect entries into a java.util.Map: a fresh
 * HashMap as the container, an accumulator that puts each entry's key and value, and a combiner
 * that merges partial maps.
 */
package nut.java.portable.lib.common.outer.util.map;

import java.util.HashMap;
import java.util.Map;

import nut.java.portable.lib.common.function.BinaryOperatorBuilder;
import nut.java.portable.lib.common.lite.lite.function.bi._IBiConsumer;
import nut.java.portable.lib.common.lite.lite.function.bi._IBinaryOperator;
import nut.java.portable.lib.common.reflect.Clazz;
import nut.java.portable.lib.common.util.entry.core._IEntry;
import nut.java.portable.reflect.common.API;

@API
public class APIMapClazzService<T, A> extends Clazz.CommonService<Map<T, A>, _IEntry<T, A>> {

	public APIMapClazzService(Clazz<?> commonClass) {
		super(commonClass);
	}

	@Override
	public _IBiConsumer<Map<T, A>, _IEntry<T, A>> accumulator(Clazz._IService.Parameters parameters) {
		// An entry whose key is already present overwrites the earlier value.
		return (map, entry) -> map.put(entry.key(), entry.getValue());
	}

	@Override
	public _IBinaryOperator<Map<T, A>> combiner(Clazz._IService.Parameters parameters) {
		// Map::putAll used as a two-argument function copies its second map into its first, so on
		// a duplicate key the second map's value replaces the first's.
		return BinaryOperatorBuilder.returnFirst(Map::putAll);
	}

	@SuppressWarnings({"unchecked"})
	@Override
	public Map<T, A> newCommonInstance(Clazz._IService.Parameters parameters) {
		return new HashMap<>();
	}
}
