package nut.java.portable.lib.common.util.collection.core;

import java.util.List;

import nut.java.portable.lib.common.handler._HandlerException;
import nut.java.portable.lib.common.lite.lite.exception.NutIllegalArgumentException;
import nut.java.portable.lib.common.lite.lite.function.core._IComparator;
import nut.java.portable.lib.common.lite.outer.handler._L_HandlerObject;
import nut.java.portable.lib.common.lite.util.collection._L_ICollection;
import nut.java.portable.lib.common.util.iterator._IListIterator;
import nut.java.portable.reflect.common.API;

@API
public interface _IList<T> extends _ICollection<T> {
	boolean add(int index, T element);

	boolean addAll(int index, _L_ICollection<T> c);

	T find(int index);

	T remove(int index);

	T replace(int index, T element);

	_IList<T> subList(int fromIndex, int toIndex);

	_IListIterator<T> listIterator();

	List<T> apiList();

	void sort(_IComparator<T> c);

	@Override
	default boolean add(final T element) {
		return add(size(), element);
	}

	@Override
	default _IListIterator<T> iterator() {
		return listIterator();
	}

	/**
	 * @return the index of the first element equal to the given one, or -1.
	 */
	default int indexOf(final T element) {
		int index = 0;
		for (final T t : this) {
			if (_L_HandlerObject.equals(t, element))
				return index;
			index++;
		}
		return -1;
	}

	/**
	 * Checks an index before use: an inclusive one is the position of an element
	 * (0 to size - 1), else an insertion point (0 to size).
	 *
	 * @throws NutIllegalArgumentException if the index is outside.
	 */
	default int computeIndex(final int index,
	                         final boolean inclusive) {
		if (index < 0 || index > (inclusive ? size() - 1 : size()))
			throw _HandlerException.newOptionInstance(
					NutIllegalArgumentException::new,
					"index",
					index,
					size());
		return index;
	}
}
