/*
 * Drives ArrayList through index-based edits, range checks and the IMMUTABLE state. It also covers
 * writes through subList and apiList views, bidirectional list iteration with edits, and failures
 * of iterators and spliterators after an outside change. The methods are used in two forms: remove
 * and replace by index return the old element, while remove by value returns a boolean.
 */
package nut.java.portable.lib.common.util.collection.core;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import nut.java.portable.lib.common.core.State;
import nut.java.portable.lib.common.exception.NutConcurrentModificationException;
import nut.java.portable.lib.common.lite.lite.exception.*;
import nut.java.portable.lib.common.util.iterator._IListIterator;
import nut.java.portable.lib.common.util.spliterator._ISpliterator;

class ArrayListTest {
	@Test
	void editsAndGrows() {
		ArrayList<Integer> l = new ArrayList<>();
		l.add(4);
		l.add(0, 1);
		l.addAll(1, ArrayList.of(2, 3, 3));
		assertEquals("[1, 2, 3, 3, 4]", l.toString());
		assertEquals(2, l.indexOf(3));
		assertEquals(-1, l.indexOf(9));
		// Trace: [1, 2, 3, 3, 4] loses index 3, then value 1, then has index 0 replaced, giving
		// [1, 3, 4]. Adding 5 to 17 and inserting 0 at index 8 leaves 9, 0, 10 at indices 7 to 9.
		assertEquals(3, l.remove(3));
		assertTrue(l.remove(Integer.valueOf(1)));
		assertEquals(2, l.replace(0, 1));
		for (int i = 5; i < 18; i++)
			l.add(i);
		l.add(8, 0);
		assertEquals(17, l.size());
		assertEquals(List.of(9, 0, 10), List.of(l.find(7), l.find(8), l.find(9)));
		ArrayList<Integer> copy = ArrayList.from(l);
		assertEquals(l, copy);
		assertEquals(l.hashCode(), copy.hashCode());
		copy.replace(16, 0);
		assertNotEquals(l, copy);
		l.clear();
		assertEquals(0, l.size());
	}

	@Test
	void refusesOutsideIndexAndImmutableChanges() {
		ArrayList<Integer> l = ArrayList.of(1, 2, 3);
		// Removing index 2 leaves [1, 2], so index 2 is now out of range for find, remove and
		// replace, and inserting at index 3 is past the end.
		l.remove(2);
		for (Executable e : new Executable[] { () -> l.find(2), () -> l.find(-1), () -> l.remove(2),
				() -> l.replace(2, 0), () -> l.add(3, 0), () -> l.addAll(-1, l) })
			assertThrows(NutIllegalArgumentException.class, e);
		// Inserting at an index equal to the size is allowed and appends.
		assertTrue(l.add(2, 3));
		// IMMUTABLE makes every mutator throw, including those of an iterator created afterwards,
		// while reads through apiList still work.
		l.setState(State.IMMUTABLE);
		_IListIterator<Integer> it = l.listIterator();
		it.next();
		for (Executable e : new Executable[] { () -> l.add(4), () -> l.add(0, 4), () -> l.addAll(0, l),
				() -> l.remove(0), () -> l.remove(Integer.valueOf(1)), () -> l.replace(0, 4), l::clear,
				it::remove, () -> it.add(4), () -> it.replace(4) })
			assertThrows(NutUnsupportedOperationException.class, e);
		assertEquals(List.of(1, 2, 3), l.apiList());
	}

	@Test
	void subListAndApiListShowTheList() {
		ArrayList<String> l = ArrayList.of("a", "b", "c", "d");
		_IList<String> sub = l.subList(1, 3);
		assertEquals(ArrayList.of("b", "c"), sub);
		// Writes through the sublist reach the backing list: adding to the sublist inserts after
		// c, at index 3 of l.
		sub.replace(0, "B");
		sub.add("x");
		assertEquals("[a, B, c, x, d]", l.toString());
		List<String> api = l.apiList();
		// The apiList view writes through as well, so removing, adding and setting change l
		// itself.
		assertTrue(api.remove("a"));
		api.add("e");
		api.set(0, "b");
		assertEquals(List.of("b", "c", "x", "d", "e"), api);
	}

	@Test
	void listIteratorWalksBothWaysAndEdits() {
		ArrayList<Integer> l = ArrayList.of(1, 2, 3);
		_IListIterator<Integer> it = l.listIterator();
		// Calling remove before any next has no element to remove, so it throws.
		assertThrows(NutIllegalStateException.class, it::remove);
		assertEquals(1, it.next());
		it.add(9);
		// Right after add, replace has no current element and throws until the cursor moves again.
		assertThrows(NutIllegalStateException.class, () -> it.replace(0));
		assertEquals(2, it.next());
		// Trace: [1, 9, 2, 3] becomes [1, 9, 20, 3], then [1, 9, 3]; stepping back returns 9,
		// whose removal leaves [1, 3].
		it.replace(20);
		it.remove();
		assertEquals(1, it.prevIndex());
		assertEquals(9, it.prev());
		it.remove();
		assertEquals(1, it.nextIndex());
		assertEquals(3, it.next());
		assertFalse(it.hasNext());
		assertThrows(NutNoSuchElementException.class, it::next);
		assertEquals(List.of(1, 3), l.apiList());
	}

	@Test
	void changeUnderIteratorOrSpliteratorThrows() {
		ArrayList<Integer> l = ArrayList.of(1, 2, 3);
		_IListIterator<Integer> it = l.listIterator();
		_ISpliterator<Integer> sp = l.spliterator();
		assertEquals(1, it.next());
		// A structural change made outside the iterator makes every later iterator or spliterator
		// call throw, including remove, and those failed calls leave the list as it is.
		l.add(0, 0);
		for (Executable e : new Executable[] { it::next, it::prev, () -> it.add(5), () -> it.replace(5),
				() -> sp.tryAdvance(x -> {}) })
			assertThrows(NutConcurrentModificationException.class, e);
		assertThrows(NutConcurrentModificationException.class, it::remove);
		assertEquals(List.of(0, 1, 2, 3), l.apiList());
	}
}
