/*
 * Tests the library's iterator adapters: plain array and empty iterators, wrappers around
 * java.util iterators, and synchronized wrappers. The wrappers around java.util iterators must
 * report Java's failures as the library's own exception types. The synchronized wrappers must run
 * every call, including the callback of a bulk traversal, while the backing list's lock is held.
 */
package nut.java.portable.lib.common.util.iterator;

import static org.junit.jupiter.api.Assertions.*;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import nut.java.portable.lib.common.exception.NutConcurrentModificationException;
import nut.java.portable.lib.common.lite.lite.exception.*;
import nut.java.portable.lib.common.util.collection.core.ArrayList;

class IteratorTest {
	@Test
	void arrayIteratorWalksTheArray() {
		ArrayIterator<String> it = new ArrayIterator<>(new Object[] { "a", "b" });
		assertEquals("a", it.next());
		assertEquals("b", it.next());
		assertFalse(it.hasNext());
	}

	@Test
	void emptyListIteratorHasNothing() {
		EmptyListIterator<String> it = new EmptyListIterator<>();
		// The empty iterator fails in both directions and rejects both mutations, so each of these
		// four calls must throw.
		assertThrows(NutNoSuchElementException.class, it::next);
		assertThrows(NutNoSuchElementException.class, it::prev);
		assertThrows(NutUnsupportedOperationException.class, () -> it.add("a"));
		assertThrows(NutUnsupportedOperationException.class, () -> it.replace("a"));
	}

	@Test
	void javaIteratorsTranslateJavaExceptions() {
		List<Integer> l = new java.util.ArrayList<>(List.of(1, 2));
		var it = new JavaIterator<>(l.iterator());
		// java.util forbids remove before any next, so the wrapper must surface this as
		// NutIllegalStateException.
		assertThrows(NutIllegalStateException.class, it::remove);
		assertEquals(1, it.next());
		it.remove();
		assertEquals(2, it.next());
		assertThrows(NutNoSuchElementException.class, it::next);
		// The stale iterator is created before l.add(3), so its first next sees a changed list and
		// must fail fast.
		var stale = new JavaIterator<>(l.iterator());
		l.add(3);
		assertThrows(NutConcurrentModificationException.class, stale::next);
		Map<String, Integer> m = new LinkedHashMap<>(Map.of("a", 1));
		var e = new JavaEntryIterator<>(m.entrySet().iterator());
		var first = e.next();
		assertEquals("a1", first.key() + first.getValue());
		e.remove();
		assertTrue(m.isEmpty());
		// The entry iterator was made before this put, so its next call must report a concurrent
		// modification.
		m.put("c", 3);
		assertThrows(NutConcurrentModificationException.class, e::next);
	}

	@Test
	void synchronizedIteratorsDelegateUnderTheLock() {
		ArrayList<Integer> l = ArrayList.of(1, 2);
		var it = new SynchronizedListIterator<>(l.listIterator());
		assertEquals(1, it.next());
		// Trace: next returned 1, so add inserts 5 at index 1 giving [1,5,2], prev steps back over
		// 5, replace makes it [1,6,2], and the cursor sits between indices 0 and 1.
		it.add(5);
		assertEquals(5, it.prev());
		it.replace(6);
		assertEquals(1, it.nextIndex());
		assertEquals(0, it.prevIndex());
		List<Integer> rest = new java.util.ArrayList<>();
		it.forEachRemainingNut(x -> {
			assertTrue(l.getLock().isLocked());
			rest.add(x);
		});
		assertEquals(List.of(6, 2), rest);
		assertThrows(NutNoSuchElementException.class, it::next);
		var s = new SynchronizedIterator<>(l.iterator());
		assertEquals(1, s.next());
		s.remove();
		assertEquals("[6, 2]", l.toString());
		// Both wrappers must release the lock once each call returns.
		assertFalse(l.getLock().isLocked());
	}
}
