/*
 * Marks a collection as a stack; it adds no members of its own.
 */
package nut.java.portable.lib.common.util.collection.core;

import nut.java.portable.reflect.common.API;

@API
public interface _IStack<T> extends _ICollection<T> {
}
