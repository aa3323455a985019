package nut.java.portable.lib.common.util.collection.core;

import nut.java.portable.reflect.common.API;

/**
 * A set whose elements keep an order.
 */
@API
public interface _IOrderedSet<T> extends _ISet<T> {
}
