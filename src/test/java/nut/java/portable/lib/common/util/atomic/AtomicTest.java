/*
 * Steps NutAtomicBoolean, NutAtomicLong and NutAtomicReference through their update methods,
 * checking that getAndX returns the old value and XAndGet the new one. Another case checks that a
 * Limit rejects out-of-range starting values and leaves the value unchanged when an update would
 * leave the range.
 */
package nut.java.portable.lib.common.util.atomic;

import static org.junit.jupiter.api.Assertions.*;

import nut.java.portable.lib.common.lite.lite.exception.NutIllegalArgumentException;
import org.junit.jupiter.api.Test;

class AtomicTest {
	@Test
	void booleanOperations() {
		NutAtomicBoolean b = new NutAtomicBoolean("TRUE");
		assertTrue(b.getAndSet(false));
		assertFalse(b.and(true));
		assertFalse(b.or(false));
		assertTrue(b.negate());
		assertTrue(b.or(false));
		assertTrue(b.and(true));
		assertFalse(b.and(false));
		assertTrue(b.or(true));
		// The value is true at this point, so expecting false fails and the swap is refused.
		assertFalse(b.compareAndSet(false, false));
		assertTrue(b.compareAndSet(true, false));
		assertFalse(b.get());
		assertTrue(b.set(true));
		assertFalse(new NutAtomicBoolean("yes").get());
	}

	@Test
	void longOperations() {
		NutAtomicLong l = new NutAtomicLong("5");
		assertEquals(5, l.getAndIncrement());
		assertEquals(7, l.incrementAndGet());
		assertEquals(7, l.getAndDecrement());
		assertEquals(5, l.decrementAndGet());
		assertEquals(5, l.getAndAdd(10));
		assertEquals(20, l.addAndGet(5));
		// Trace: 20 doubled to 40, then 41; getAndAccumulate with x - y returns 41 and stores 40;
		// accumulateAndGet with x * y and 2 gives 80.
		assertEquals(20, l.getAndUpdate(x -> x * 2));
		assertEquals(41, l.updateAndGet(x -> x + 1));
		assertEquals(41, l.getAndAccumulate(1, (x, y) -> x - y));
		assertEquals(80, l.accumulateAndGet(2, (x, y) -> x * y));
		assertEquals(80, l.getAndSet(3));
		assertTrue(l.compareAndSet(3, 4));
		assertFalse(l.compareAndSet(3, 5));
		assertEquals(4, l.get());
	}

	@Test
	void limitRefusesAndKeeps() {
		// The bounds 0 and 10 are both allowed; starting at 11 or at -1 throws.
		Limit limit = new Limit(0, 10);
		assertThrows(NutIllegalArgumentException.class, () -> new NutAtomicLong(11, limit));
		assertThrows(NutIllegalArgumentException.class, () -> new NutAtomicLong("-1", limit));
		NutAtomicLong l = new NutAtomicLong(10, limit);
		// Updates that would exceed 10 (increment, set(11), adding 5) leave 10 in place; adding
		// -10 reaches 0, and decrementing from 0 keeps 0.
		assertEquals(10, l.incrementAndGet());
		assertEquals(10, l.set(11));
		assertEquals(10, l.updateAndGet(x -> x + 5));
		assertEquals(10, l.accumulateAndGet(5, Long::sum));
		assertEquals(0, l.addAndGet(-10));
		assertEquals(0, l.decrementAndGet());
		assertFalse(l.compareAndSet(0, 11));
		assertEquals(0, l.get());
	}

	@Test
	void referenceOperations() {
		NutAtomicReference<String> r = new NutAtomicReference<>("a");
		assertEquals("a", r.getAndSet("b"));
		assertEquals("b", r.getAndUpdate(s -> s + "c"));
		assertEquals("bcd", r.updateAndGet(s -> s + "d"));
		assertEquals("bcd", r.getAndAccumulate("e", String::concat));
		assertEquals("bcdef", r.accumulateAndGet("f", String::concat));
		assertEquals("x", r.set("x"));
		assertFalse(r.compareAndSet("y", "z"));
		assertTrue(r.compareAndSet("x", "z"));
		assertEquals("z", r.get());
	}
}
