/*
 * A growable array list with a mutability State and a NutLock. Elements sit in table from
 * startIndex up to the size field, so the logical size is size minus startIndex. rearrangeTable
 * opens or closes gaps, grows the table and bumps modificationCount. Each mutator first asks the
 * state to throw if the list is immutable, and only then changes anything. The nested ListIterator
 * and Spliterator snapshot modificationCount and throw NutConcurrentModificationException once the
 * list has changed behind them.
 */
package nut.java.portable.lib.common.util.collection.core;

import java.util.Iterator;
import java.util.List;

import nut.java.portable.lib.common.core.State;
import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.exception.NutConcurrentModificationException;
import nut.java.portable.lib.common.handler._HandlerException;
import nut.java.portable.lib.common.handler._HandlerObject;
import nut.java.portable.lib.common.lite.lite.exception.NutIllegalStateException;
import nut.java.portable.lib.common.lite.lite.exception.NutNoSuchElementException;
import nut.java.portable.lib.common.lite.lite.function.core._IComparator;
import nut.java.portable.lib.common.lite.lite.function.core._IConsumer;
import nut.java.portable.lib.common.lite.outer.handler._L_HandlerObject;
import nut.java.portable.lib.common.lite.outer.reflect._L_HandlerClazz;
import nut.java.portable.lib.common.lite.outer.util.collection._L_HandlerCollection;
import nut.java.portable.lib.common.lite.util.collection._L_ICollection;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.lib.common.util.array.handler._HandlerArray;
import nut.java.portable.lib.common.util.array.handler._HandlerSort;
import nut.java.portable.lib.common.util.iterator._IListIterator;
import nut.java.portable.lib.common.util.optional.Optional;
import nut.java.portable.lib.common.util.spliterator._ISpliterator;
import nut.java.portable.reflect.common.API;

@API
public class ArrayList<T>
		extends _Object
		implements _IList<T>
{
	/**
	 * Offset of the first element in table; every logical index is shifted by it before the array
	 * is touched.
	 */
	protected int startIndex;
	private Object[] table;
	/**
	 * Current capacity of table; a request for zero at construction becomes 16.
	 */
	private int threshold;
	/**
	 * Bumped by structural changes, sort and clear. replace leaves it alone, so an iterator's
	 * replace does not invalidate that iterator.
	 */
	private int modificationCount;
	/**
	 * End position in table, not the element count: it holds startIndex plus the count, and size()
	 * subtracts startIndex back out.
	 */
	private int size;
	private State state;
	private final NutLock lock;
	
	/*State*/
	
	@Override
	public State getState() {
		return state;
	}
	
	/*_ILockAble*/
	
	@Override
	public NutLock getLock() {
		return lock;
	}
	
	@Override
	public void setState(final State state) {
		this.state = _HandlerObject.requireNonNull(state);
	}
	
	public ArrayList(final int length) {
		this(length, 0);
	}
	public ArrayList() {
		this(0);
	}
	
	/**
	 * The size argument is stored as the end position, and table is allocated at the resolved
	 * capacity; for example, new ArrayList() gives an empty 16-slot table.
	 */
	protected ArrayList(final int threshold,
	                    final int size) {
		startIndex = 0;
		modificationCount = 0;
		this.threshold = threshold == 0 ? 16 : threshold;
		this.size = size;
		table = new Object[this.threshold];
		lock = new NutLock();
		state = State.MUTABLE;
	}
	
	@SafeVarargs
	public static <T> ArrayList<T> of(final T... elements) {
		return _L_HandlerCollection.ofThreshold(ArrayList::new, elements);
	}
	
	public static <T> ArrayList<T> from(final _L_ICollection<T> elements) {
		return _L_HandlerCollection.ofThreshold(ArrayList::new, elements);
	}
	
	@Override
	public boolean isOrdered() {
		return true;
	}
	@Override
	public int size() {
		return size - startIndex;
	}
	@Override
	public boolean add(int index,
	                   final T o) {
		// The index is resolved with computeIndex(index, false), while reads pass true.
		// rearrangeTable then shifts the tail right by one so the slot at index is free.
		if (getState()
				.throwIfImmutable()
				.isMutable())
		{
			index = computeIndex(index, false);
			rearrangeTable(index, 1);
			table[index + startIndex] = o;
			return true;
		} else
			return false;
	}
	@Override
	public boolean addAll(int index,
	                      final _L_ICollection<T> c) {
		if (getState()
				.throwIfImmutable()
				.isMutable())
		{
			index = computeIndex(index, false);
			// The gap is sized from c.size() before iterating, so the iterator must yield exactly
			// that many elements; changed stays false only when c is empty.
			rearrangeTable(index, c.size());
			boolean changed = false;
			index += startIndex;
			final Iterator iterator = _L_HandlerObject.requireNonNull(c).iterator();
			while (iterator.hasNext())
			{
				table[index++] = iterator.next();
				changed = true;
			}
			return changed;
		} else
			return false;
	}
	@Override
	public void clear() {
		if (getState()
				.throwIfImmutable()
				.isMutable())
		{
			// A fresh array of the current capacity replaces the old one, and resetting startIndex
			// keeps size() at 0.
			table = new Object[threshold];
			size = 0;
			startIndex = 0;
			modificationCount++;
		}
	}
	@Override
	public T find(final int index) {
		return _HandlerObject.cast(table[computeIndex(index, true) + startIndex]);
	}
	@Override
	public List<T> apiList() {
		return new APIList<>(this);
	}
	@Override
	public boolean remove(final T o) {
		if (getState()
				.throwIfImmutable()
				.isMutable())
		{
			final int index;
			if ((index = indexOf(o)) == -1)
				return false;
			remove(index);
			return true;
		} else
			return false;
	}
	@Override
	public T remove(int index) {
		if (getState()
				.throwIfImmutable()
				.isMutable())
		{
			index = computeIndex(index, true);
			// find resolves the index against startIndex again, so the element is read before
			// rearrangeTable shifts the tail over it.
			final T element = find(index);
			rearrangeTable(index, -1);
			return element;
		} else
			return null;
	}
	@Override
	public T replace(int index,
	                 final T o) {
		if (getState()
				.throwIfImmutable()
				.isMutable())
		{
			// Unlike add and remove, this is not structural: modificationCount is unchanged, so
			// open iterators stay valid.
			index = computeIndex(index, true) + startIndex;
			final Object oldElement = table[index];
			table[index] = o;
			return _HandlerObject.cast(oldElement);
		} else
			return null;
	}
	
	@Override
	public _IList<T> subList(final int fromIndex,
	                         final int toIndex) {
		return new SubList<>(this, fromIndex, toIndex);
	}
	
	@Override
	public _IListIterator<T> listIterator() {
		return new ListIterator<>(this);
	}
	
	@Override
	public _ISpliterator<T> spliterator() {
		return new Spliterator<>(this);
	}
	
	@Override
	public void sort(final _IComparator<T> c) {
		if (getState()
				.throwIfImmutable()
				.isMutable())
		{
			// The sort receives the table range from startIndex to the size field, which is an end
			// position, not a count.
			_HandlerSort.factory()
			            .newSortAlgorithm()
			            .sort(_HandlerObject.cast(table), c, startIndex, size);
			modificationCount++;
		}
	}
	
	/*Object*/
	
	@Override
	public String toString() {
		return _L_HandlerCollection.toString(this);
	}
	
	@Override
	public boolean equals(final Object o) {
		return this == o ||
		       Optional.ofNullable(o)
		               .filterInstanceCast(
				               _L_HandlerClazz.ofGeneric(_IList.class))
		               .filter((final _IList<?> x) ->
				                       _L_HandlerCollection.equals(this, x, true))
		               .isPresent();
	}
	@Override
	public int hashCode() {
		return _L_HandlerCollection.hashCode(this);
	}
	
	/**
	 * Opens a gap of delta slots (delta > 0) or closes one of -delta slots (delta < 0) at the
	 * logical index, then updates size, capacity and modificationCount. Callers fill an opened gap
	 * themselves.
	 */
	protected void rearrangeTable(final int index,
	                              final int delta) {
		int startIndex = this.startIndex;
		int threshold = this.threshold;
		final int oldSize = size();
		final int newSize = oldSize + delta;
		// Closing copies elements left from the right: removing index 1 of 4 elements gives
		// newSize 3, copying slot 2 to 1 and slot 3 to 2. An emptied list gets offset 0.
		if (delta < 0)
		{
			startIndex = newSize == 0 ? 0 : startIndex;
			for (int i = index; i < newSize; i++)
			{
				table[i + startIndex] = table[(i - delta) + startIndex];
			}
		} else
		{
			final Object[] newTable;
			// Growth copies the prefix before index into a new table at offset 0, so startIndex is
			// reset; the loop below moves the tail.
			if (threshold < newSize + startIndex)
			{
				newTable = new Object[threshold = _HandlerArray.recomputeThreshold(threshold, newSize)];
				for (int i = 0; i < index; i++)
				{
					newTable[i] = table[i + startIndex];
				}
				startIndex = 0;
			} else
			{
				newTable = table;
			}
			// Walking downward from the last element lets the tail move right within the same
			// array without overwriting unmoved elements. For example, inserting at 1 into 3
			// elements copies slot 2 to 3, then slot 1 to 2.
			for (int i = oldSize - 1; i >= index; i--)
			{
				newTable[i + delta] = table[i + startIndex];
			}
			table = newTable;
		}
		this.startIndex = startIndex;
		this.threshold = threshold;
		size = newSize + startIndex;
		modificationCount++;
	}
	protected void throwIfModified(final int modificationCount) {
		if (this.modificationCount != modificationCount)
			throw _HandlerException.newInstance(
					NutConcurrentModificationException::new);
	}
	/**
	 * Walks a half-open range [runningIndex, endIndex) of logical indexes, reading table directly
	 * with the list's current startIndex.
	 */
	protected static class Spliterator<A>
			extends _Object
			implements _ISpliterator<A>
	{
		private int runningIndex;
		private final int modificationCount;
		private final ArrayList<A> internalArrayList;
		private final int endIndex;
		
		/*_ILockAble*/
		
		@Override
		public NutLock getLock() {
			return internalArrayList.getLock();
		}
		
		public Spliterator(final ArrayList<A> internalArrayList) {
			this(internalArrayList, 0, internalArrayList.size());
		}
		
		public Spliterator(final ArrayList<A> internalArrayList,
		                   final int startIndex,
		                   final int endIndex) {
			// Taken once; any later structural change to the list makes tryAdvanceNut throw.
			modificationCount = internalArrayList.modificationCount;
			this.internalArrayList =
					_HandlerObject.requireNonNull(
							internalArrayList);
			runningIndex = startIndex;
			this.endIndex = endIndex;
		}
		
		@Override
		public int characteristics() {
			return ORDERED | SIZED | SUBSIZED;
		}
		
		@Override
		public long estimateSize() {
			return endIndex - runningIndex;
		}
		
		@Override
		public boolean tryAdvanceNut(final _IConsumer<A> action) {
			internalArrayList.throwIfModified(modificationCount);
			if (estimateSize() == 0)
				return false;
			else
				action.perform(
						_HandlerObject.cast(
								internalArrayList.table[runningIndex++
								                        +
								                        internalArrayList.startIndex]));
			return true;
		}
		
		@Override
		public _ISpliterator<A> trySplit() {
			final int startIndex, middleIndex;
			// Splits off the first half. With running 0 and end 10, a new spliterator gets [0, 5)
			// and this one keeps [5, 10). With running 9 and end 10 the middle is 9, so nothing is
			// split and null is returned.
			if ((startIndex = runningIndex) <
			    (middleIndex = (startIndex + endIndex) >> 1))
			{
				runningIndex = middleIndex;
				return new Spliterator<>(
						internalArrayList,
						startIndex,
						middleIndex);
			} else
				return null;
		}
	}
	protected static class ListIterator<A>
			extends _Object
			implements _IListIterator<A>
	{
		private int index;
		/**
		 * Logical index of the element last returned by next or prev, or -1 when there is none;
		 * remove and replace reject -1.
		 */
		private int lastIndex;
		private int modificationCount;
		private final ArrayList<A> internalArrayList;
		
		/*_ILockAble*/
		
		@Override
		public NutLock getLock() {
			return internalArrayList.getLock();
		}
		
		public ListIterator(final ArrayList<A> internalArrayList) {
			index = 0;
			lastIndex = -1;
			modificationCount = internalArrayList.modificationCount;
			this.internalArrayList = _HandlerObject.requireNonNull(internalArrayList);
		}
		
		@Override
		public A next() {
			internalArrayList.throwIfModified(modificationCount);
			if (index == internalArrayList.size())
				throw _HandlerException.newInstance(
						NutNoSuchElementException::new);
			final Object[] table;
			final int startIndex;
			table = internalArrayList.table;
			startIndex = internalArrayList.startIndex;
			// Recording lastIndex before advancing lets remove and replace target the element just
			// returned.
			lastIndex = index++;
			return _HandlerObject.cast(table[startIndex + lastIndex]);
		}
		
		@Override
		public boolean hasNext() {
			return index < internalArrayList.size();
		}
		
		@Override
		public void remove() {
			if (internalArrayList
					    .getState()
					    .throwIfImmutable()
					    .isMutable())
			{
				if (lastIndex == -1)
					throw _HandlerException.newOptionInstance(
							NutIllegalStateException::new,
							"iterator");
				internalArrayList.throwIfModified(modificationCount);
				internalArrayList.remove(lastIndex);
				// only an element before the cursor shifts it back
				if (lastIndex < index)
					index--;
				lastIndex = -1;
				// A fresh snapshot after the iterator's own removal keeps the next call from
				// treating it as a concurrent change.
				modificationCount = internalArrayList.modificationCount;
			}
		}
		
		@Override
		public A prev() {
			internalArrayList.throwIfModified(modificationCount);
			if (index == 0)
				throw _HandlerException.newInstance(
						NutNoSuchElementException::new);
			final Object[] table;
			final int startIndex;
			table = internalArrayList.table;
			startIndex = internalArrayList.startIndex;
			// After prev, lastIndex equals the new cursor, so a following remove leaves the cursor
			// where it is.
			return _HandlerObject.cast(table[startIndex + (lastIndex = --index)]);
		}
		
		@Override
		public boolean hasPrev() {
			return index > 0;
		}
		
		@Override
		public int nextIndex() {
			return index;
		}
		
		@Override
		public int prevIndex() {
			return index - 1;
		}
		
		@Override
		public void replace(final A element) {
			if (internalArrayList
					    .getState()
					    .throwIfImmutable()
					    .isMutable())
			{
				if (lastIndex == -1)
					throw _HandlerException.newOptionInstance(
							NutIllegalStateException::new,
							"iterator");
				internalArrayList.throwIfModified(modificationCount);
				internalArrayList
						.replace(lastIndex,
						         element);
			}
		}
		
		@Override
		public void add(final A element) {
			if (internalArrayList
					    .getState()
					    .throwIfImmutable()
					    .isMutable())
			{
				internalArrayList.throwIfModified(modificationCount);
				// The element goes in at the cursor and the cursor moves past it, so a following
				// next returns the element that was at the insertion point. lastIndex -1 blocks
				// remove and replace until next or prev is called again.
				internalArrayList
						.add(index,
						     element);
				modificationCount = internalArrayList.modificationCount;
				index++;
				lastIndex = -1;
			}
		}
	}
}
