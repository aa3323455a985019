package nut.java.portable.lib.common.util.collection.core;

import nut.java.portable.lib.common.lite.outer.handler._L_HandlerObject;
import nut.java.portable.reflect.common.API;

@API
public interface _ISet<T> extends _ICollection<T> {
	/**
	 * @return the stored element equal to the given one, or {@code null}.
	 */
	default T find(final T element) {
		for (final T t : this) {
			if (_L_HandlerObject.equals(t, element))
				return t;
		}
		return null;
	}
}
