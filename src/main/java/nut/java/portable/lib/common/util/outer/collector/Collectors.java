/*
 * Supplies the service that collects elements into a list, in their order. Each run makes a new
 * list from the shared collection factory and appends each element through _IList::add. Two
 * separately filled lists are joined by adding all of the second to the first, the first being the
 * result.
 */
package nut.java.portable.lib.common.util.outer.collector;

import nut.java.portable.lib.common.core._Helper;
import nut.java.portable.lib.common.function.BinaryOperatorBuilder;
import nut.java.portable.lib.common.lite.lite.function.bi._IBiConsumer;
import nut.java.portable.lib.common.lite.lite.function.bi._IBinaryOperator;
import nut.java.portable.lib.common.lite.outer.reflect._L_HandlerClazz;
import nut.java.portable.lib.common.reflect.Clazz;
import nut.java.portable.lib.common.util.collection.core._IList;
import nut.java.portable.lib.common.util.collection.handler._HandlerCollection;
import nut.java.portable.reflect.common.API;

@API
public class Collectors extends _Helper {

	protected Collectors() { }

	/**
	 * @return the service that collects elements into an {@link _IList}, in their order.
	 */
	public static <T> Clazz.CommonService<_IList<T>, T> toList() {
		return new Clazz.CommonService<>(_L_HandlerClazz.ofGeneric(_IList.class)) {
			@Override
			public _IList<T> newCommonInstance(Clazz._IService.Parameters parameters) {
				return _HandlerCollection.factory().newArrayList();
			}

			@Override
			public _IBiConsumer<_IList<T>, T> accumulator(Clazz._IService.Parameters parameters) {
				// Resolves to the one-argument add, which _IList defaults to add(size(), element),
				// so each element goes on the end.
				return _IList::add;
			}

			@Override
			public _IBinaryOperator<_IList<T>> combiner(Clazz._IService.Parameters parameters) {
				// The first list is kept after addAll, so the joined result holds the left part's
				// elements before the right part's.
				return BinaryOperatorBuilder.returnFirst(_IList::addAll);
			}
		};
	}
}
