/*
 * A nut list backed by a new, empty java LinkedList.
 */
package nut.java.portable.lib.common.util.collection.core;

import nut.java.portable.reflect.common.API;

@API
public class LinkedList<T>
		extends JavaList<T>
{
	public LinkedList() {
		super(new java.util.LinkedList<>());
	}
}
