package nut.java.portable.lib.common.util.stream;

import nut.java.portable.lib.common.core._I;
import nut.java.portable.lib.common.lite.lite.function.core._IComparator;
import nut.java.portable.lib.common.reflect.Clazz;
import nut.java.portable.lib.common.util.iterator._IIterator;
import nut.java.portable.lib.common.util.spliterator._ISpliterator;
import nut.java.portable.reflect.common.API;

/**
 * A pipeline of elements; each call but {@code collect} adds a stage.
 */
@API
public interface _IStream<T> extends _I {
	_IStream<T> sorted(_IComparator<T> comparator);

	_IStream<T> distinct();

	/**
	 * Runs the pipeline to its end into the service's common instance.
	 */
	<C> C collect(Clazz.CommonService<C, T> service);

	_IIterator<T> iterator();

	_ISpliterator<T> spliterator();
}
