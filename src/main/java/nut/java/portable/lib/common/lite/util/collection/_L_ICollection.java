package nut.java.portable.lib.common.lite.util.collection;

import nut.java.portable.lib.common.lite.util.iterable._L_IIterable;

public interface _L_ICollection<T> extends _L_IIterable<T> {
    int size();

    boolean contains(T element);

    boolean add(T element);

    /**
     * @return {@code true} if the elements keep an order.
     */
    boolean isOrdered();
}
