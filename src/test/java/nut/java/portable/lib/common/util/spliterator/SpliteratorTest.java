/*
 * Tests the library's spliterators: array, list, int and BigInteger ranges, fixed and generated
 * sources, iterator-backed ones, and wrappers around java.util and synchronized spliterators. Most
 * cases run through check, which compares size and characteristics, splits once and drains both
 * halves.
 */
package nut.java.portable.lib.common.util.spliterator;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;
import java.util.Spliterator;

import org.junit.jupiter.api.Test;

import nut.java.portable.lib.common.exception.NutConcurrentModificationException;
import nut.java.portable.lib.common.math.BigInteger;
import nut.java.portable.lib.common.util.collection.core.ArrayList;

class SpliteratorTest {
	static List<Object> drain(Spliterator<?> s) {
		List<Object> l = new java.util.ArrayList<>();
		// BigInteger elements become longs so results compare equal to lists of Long literals.
		s.forEachRemaining(x -> l.add(x instanceof BigInteger b ? b.longValue() : x));
		return l;
	}

	/**
	 * After the prefix is split off and the remainder drained, a further trySplit must return
	 * null.
	 */
	static void check(Spliterator<?> s, long size, int characteristics, List<?> prefix, List<?> rest) {
		assertEquals(size, s.estimateSize());
		assertEquals(characteristics, s.characteristics());
		assertEquals(prefix, drain(s.trySplit()));
		assertEquals(rest, drain(s));
		assertNull(s.trySplit());
	}

	@Test
	void rangeSpliteratorsSplitInHalves() {
		// The range splitters hand out the lower half rounded down: five elements split into a
		// prefix of 2 and a rest of 3.
		check(new ArraySpliterator<>(new Object[] { 0, 1, 2, 3, 4 }), 5, 16464, List.of(0, 1), List.of(2, 3, 4));
		check(ArrayList.of(0, 1, 2, 3, 4).spliterator(), 5, 16464, List.of(0, 1), List.of(2, 3, 4));
		check(new IntSpliterator(0, 5), 5, 16720, List.of(0, 1), List.of(2, 3, 4));
		check(new BigIntegerSpliterator(BigInteger.valueOf(0), BigInteger.valueOf(5)), 5, 16720, List.of(0L, 1L),
				List.of(2L, 3L, 4L));
	}

	@Test
	void fixedAndGeneratedSpliterators() {
		var empty = new EmptySpliterator<>();
		assertEquals(List.of(), drain(empty));
		assertEquals(16704, empty.characteristics());
		assertNull(empty.trySplit());
		var one = new SingletonSpliterator<>("a");
		assertEquals(17745, one.characteristics());
		assertEquals(List.of("a"), drain(one));
		assertFalse(new SingletonSpliterator<>(null).hasCharacteristics(Spliterator.NONNULL));
		// The seed source has no known size, so the first split takes a batch of 4096 values, 0
		// through 4095. The estimate is then reported as Long.MAX_VALUE >>> 1, and the rest
		// resumes at 4096.
		var seed = new SeedSpliterator<Integer>(0, x -> x < 5000, x -> x + 1);
		assertEquals(1040, seed.characteristics());
		List<Object> head = drain(seed.trySplit());
		assertEquals(4095, head.get(head.size() - 1));
		assertEquals(Long.MAX_VALUE >>> 1, seed.estimateSize());
		assertEquals(4096, drain(seed).get(0));
		assertNull(seed.trySplit());
		var supply = new SupplierSpliterator<>(() -> "x", 8);
		// A supplier source of 8 splits evenly into two parts of 4.
		assertEquals(4, supply.trySplit().estimateSize());
		assertEquals(4, supply.estimateSize());
		assertTrue(supply.tryAdvance(x -> assertEquals("x", x)));
	}

	@Test
	void iteratorBasedSpliterators() {
		check(new SizedSpliterator<>(ArrayList.of(0, 1, 2, 3, 4).iterator(), 5, 16), 5, 16464, List.of(0, 1),
				List.of(2, 3, 4));
		// With a threshold of 2 the size is unknown, reported as Long.MAX_VALUE, and the split
		// prefix holds the first 2 elements.
		check(new ThresholdSpliterator<>(ArrayList.of(0, 1, 2).iterator(), 2, 16), Long.MAX_VALUE, 16400, List.of(0, 1),
				List.of(2));
	}

	@Test
	void javaAndSynchronizedSpliteratorsDelegate() {
		List<Integer> l = new java.util.ArrayList<>(List.of(0, 1, 2, 3));
		check(new JavaSpliterator<>(l.spliterator()), 4, l.spliterator().characteristics(), List.of(0, 1), List.of(2, 3));
		// Adding to the list after the first advance must make the next advance fail fast with the
		// library's exception.
		var j = new JavaSpliterator<>(l.spliterator());
		j.tryAdvance(x -> {});
		l.add(4);
		assertThrows(NutConcurrentModificationException.class, () -> j.tryAdvance(x -> {}));
		List<String> kv = new java.util.ArrayList<>();
		new JavaEntrySpliterator<>(Map.of("a", 1).entrySet().spliterator())
				.forEachRemainingNut(x -> kv.add(x.key() + x.getValue()));
		assertEquals(List.of("a1"), kv);
		var s = new SynchronizedSpliterator<>(new IntSpliterator(0, 4));
		// The lock is held during each callback and released once the traversal returns.
		s.forEachRemainingNut(x -> assertTrue(s.getLock().isLocked()));
		assertFalse(s.getLock().isLocked());
		check(new SynchronizedSpliterator<>(new IntSpliterator(0, 4)), 4, 16720, List.of(0, 1), List.of(2, 3));
	}
}
