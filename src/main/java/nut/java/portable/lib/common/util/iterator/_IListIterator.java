/*
 * A nut iterator that can also step back, report positions and change the list in place.
 */
package nut.java.portable.lib.common.util.iterator;

public interface _IListIterator<T> extends _IIterator<T> {
	T prev();

	boolean hasPrev();

	int nextIndex();

	int prevIndex();

	void replace(T element);

	void add(T element);
}
