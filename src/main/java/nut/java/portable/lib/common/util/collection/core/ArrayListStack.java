/*
 * An array list typed as a stack, created with the given initial length.
 */
package nut.java.portable.lib.common.util.collection.core;

import nut.java.portable.reflect.common.API;

@API
public class ArrayListStack<T>
		extends ArrayList<T>
		implements _IStack<T>
{
	public ArrayListStack(final int length) {
		super(length);
	}
}
