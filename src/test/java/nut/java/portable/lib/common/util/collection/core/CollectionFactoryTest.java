/*
 * Checks the collection factory from _HandlerCollection case by case. Lists, queues and stacks
 * built empty-then-filled, from arrays or from collections all behave alike. Sets compare by
 * equality, identity or class. Java wrappers and API adapters write through to what they wrap,
 * unmodifiable wrappers refuse changes, and synchronized wrappers do their work under the wrapped
 * collection's lock. Most inputs come from one array with a repeated 1, so lists hold four
 * elements and equality-based sets hold three.
 */
package nut.java.portable.lib.common.util.collection.core;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import nut.java.portable.lib.common.lite.lite.exception.NutUnsupportedOperationException;
import nut.java.portable.lib.common.lock.NutLock;
import nut.java.portable.lib.common.util.collection.handler._HandlerCollection;

class CollectionFactoryTest {
	final _ICollectionFactory f = _HandlerCollection.factory();
	final Integer[] a = { 3, 1, 2, 1 };
	final ArrayList<Integer> src = ArrayList.of(a);

	/**
	 * DL is an ArrayList marked as a distinct list, so it can be passed to the distinct-list
	 * wrappers.
	 */
	static class DL extends ArrayList<Integer> implements _IDistinctList<Integer> {}

	<C extends _ICollection<Integer>> C filled(C c) {
		c.addAll(src);
		return c;
	}

	@Test
	void listsKeepOrderAndQueuesTakeTheOldest() {
		for (_IList<Integer> l : List.of(filled(f.newArrayList()), filled(f.newLinkedList()), f.arrayListOf(a),
				f.arrayListFrom(src), f.linkedListOf(a), f.linkedListFrom(src))) {
			// Trace: [3, 1, 2, 1] with 0 inserted at index 1 is [3, 0, 1, 2, 1]; removing index 3
			// returns 2.
			l.add(1, 0);
			assertEquals(2, l.remove(3));
			assertEquals("[3, 0, 1, 1]", l.toString());
		}
		for (_IQueue<Integer> q : List.of(filled(f.newArrayListDequeue()), filled(f.newLinkedListDequeue()),
				f.arrayListDequeueOf(a), f.arrayListDequeueFrom(src), f.linkedListDequeueOf(a),
				f.linkedListDequeueFrom(src))) {
			// Queues remove from the front, so 3 comes out first and then 1, in insertion order.
			assertEquals(3, q.remove());
			assertEquals(1, q.remove());
		}
		for (_IStack<Integer> s : List.of(filled(f.newArrayListStack()), f.arrayListStackOf(a), f.arrayListStackFrom(src)))
			assertEquals(src, s);
		// The check runs both ways because a linked list and an array list must each compare equal
		// to the other.
		assertEquals(src, f.linkedListOf(a));
		assertEquals(f.linkedListOf(a), src);
	}

	@Test
	void setsCompareByEqualityIdentityOrClass() {
		for (_ISet<Integer> s : List.of(filled(f.newHashSet()), filled(f.newHashSet(4)), filled(f.newHashSet(4, .5f)),
				filled(f.newLinkedHashSet()), filled(f.newLinkedHashSet(4)), filled(f.newLinkedHashSet(4, .5f)),
				f.hashSetOf(a), f.hashSetFrom(src), f.linkedHashSetOf(a), f.linkedHashSetFrom(src))) {
			assertEquals(3, s.size());
			// Adding an element already present returns false and keeps the size at 3.
			assertFalse(s.add(1));
			assertTrue(s.remove(1));
		}
		assertEquals("[3, 1, 2]", f.linkedHashSetOf(a).toString());
		// The two strings are equal but distinct objects, so identity sets keep both, and a third
		// equal string is not found.
		String[] xs = { "x", new String("x") };
		for (_ISet<String> s : List.<_ISet<String>>of(f.hashSetOfIdentity(), f.hashSetOfIdentity(4),
				f.hashSetOfIdentity(4, .5f), f.hashSetOfIdentity(xs), f.hashSetFromIdentity(ArrayList.of(xs)),
				f.linkedHashSetOfIdentity(), f.linkedHashSetOfIdentity(4), f.linkedHashSetOfIdentity(4, .5f),
				f.linkedHashSetOfIdentity(xs), f.linkedHashSetFromIdentity(ArrayList.of(xs)))) {
			s.addAll(ArrayList.of(xs));
			assertEquals(2, s.size());
			assertFalse(s.contains(new String("x")));
		}
		for (_ISet<Object> s : List.<_ISet<Object>>of(f.newClassHashSet(), f.newClassLinkedHashSet())) {
			s.add("a");
			// A class set keeps at most one element per class: "b" is refused after "a", 1 is
			// accepted, and find("z") returns the stored "a".
			assertFalse(s.add("b"));
			assertTrue(s.add(1));
			assertEquals("a", s.find("z"));
		}
	}

	@Test
	void javaViewsAndApiAdapters() {
		List<Integer> jl = new java.util.ArrayList<>(List.of(1, 2));
		var js = new java.util.HashSet<>(jl);
		f.newJavaList(jl).add(0, 0);
		assertEquals(List.of(0, 1, 2), jl);
		f.newJavaSet(js).add(3);
		assertTrue(js.contains(3));
		_ICollection<Integer> nc = f.newJavaCollection(jl);
		assertTrue(nc.remove(0));
		assertTrue(nc.addAll(ArrayList.of(3, 4)));
		// Trace: removing value 0 from [0, 1, 2] gives [1, 2], adding gives [1, 2, 3, 4], and
		// retaining 2 and 4 leaves [2, 4] in jl itself.
		assertTrue(nc.retainAll(ArrayList.of(2, 4)));
		assertEquals(List.of(2, 4), jl);
		List<Integer> al = f.newApiList(ArrayList.of(1, 2));
		al.add(3);
		assertEquals(List.of(1, 2, 3), al);
		var ac = f.newApiCollection(ArrayList.of(1, 2, 3));
		assertTrue(ac.containsAll(List.of(3, 1)));
		assertTrue(ac.addAll(List.of(4, 5)));
		assertTrue(ac.removeAll(List.of(1, 5)));
		// Trace: [1, 2, 3] grows to [1, 2, 3, 4, 5], loses 1 and 5, then keeps only 2 and 4.
		assertTrue(ac.retainAll(List.of(2, 4, 9)));
		assertTrue(ac.equals(List.of(2, 4)));
		// Equality follows list order, so [4, 2] is not equal to [2, 4].
		assertFalse(ac.equals(List.of(4, 2)));
		var it = ac.iterator();
		it.next();
		// Removing through the adapter's iterator drops 2, the first element.
		it.remove();
		assertEquals("[4]", ac.toString());
		var as = f.newApiSet(f.hashSetOf(a));
		assertEquals(Set.of(1, 2, 3), as);
		// The set adapter matches java.util.Set in both equality and hash code.
		assertEquals(Set.of(1, 2, 3).hashCode(), as.hashCode());
	}

	@Test
	void unmodifiableRefusesChanges() {
		List<_ICollection<Integer>> cs = List.of(f.newUnmodifiableCollection(f.arrayListOf(a)),
				f.newUnmodifiableSet(f.hashSetOf(a)), f.newUnmodifiableOrderedSet(f.linkedHashSetOf(a)),
				f.newUnmodifiableList(f.linkedListOf(a)), f.newUnmodifiableQueue(f.arrayListDequeueOf(a)),
				f.newUnmodifiableDequeue(f.linkedListDequeueOf(a)), f.newUnmodifiableStack(f.arrayListStackOf(a)),
				f.newUnmodifiableDistinctList(filled(new DL())));
		var u = NutUnsupportedOperationException.class;
		for (_ICollection<Integer> c : cs) {
			assertThrows(u, () -> c.add(5));
			assertThrows(u, c::clear);
			assertThrows(u, () -> c.removeAll(src));
			// Reads still work on each wrapper, so only changes are refused.
			assertTrue(c.contains(3));
		}
	}

	@Test
	void synchronizedRunUnderTheLock() throws InterruptedException {
		ArrayList<Integer> l = f.arrayListOf(a);
		_IList<Integer> s = f.newSynchronizedList(l);
		for (_ICollection<Integer> c : List.of(s, f.newSynchronizedCollection(f.arrayListOf(a)),
				f.newSynchronizedSet(f.hashSetOf(a)), f.newSynchronizedOrderedSet(f.linkedHashSetOf(a)),
				f.newSynchronizedQueue(f.arrayListDequeueOf(a)), f.newSynchronizedDequeue(f.linkedListDequeueOf(a)),
				f.newSynchronizedStack(f.arrayListStackOf(a)), f.newSynchronizedDistinctList(filled(new DL())))) {
			assertTrue(c.add(5));
			// After each call returns, the wrapper's lock is free again.
			assertFalse(c.getLock().isLocked());
		}
		assertEquals(3, f.newSynchronizedQueue(f.linkedListDequeueOf(a)).remove());
		CountDownLatch started = new CountDownLatch(1);
		Thread t = new Thread(() -> {
			started.countDown();
			s.add(7);
		});
		// While the test thread holds the wrapped list's own lock, s.add on the other thread
		// cannot finish. The thread is still alive after 100 ms and 7 is absent; once the lock is
		// released, the add completes.
		try (NutLock lock = l.lock()) {
			t.start();
			assertTrue(started.await(1, TimeUnit.SECONDS));
			t.join(100);
			assertTrue(t.isAlive());
			assertFalse(l.contains(7));
		}
		t.join(2000);
		assertFalse(t.isAlive());
		assertTrue(l.contains(7));
	}
}
