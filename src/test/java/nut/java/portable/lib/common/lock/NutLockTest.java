/*
 * Exercises NutLock's reentrant holding, the instruction lists passed to lock, and event objects
 * that record values from waiting and acquiring. The helper other runs work on a fresh thread so
 * that ownership differs from the test thread. The helper attempt wraps other, times the call and
 * hands back either the lock's result or the acquisition failure as a value.
 */
package nut.java.portable.lib.common.lock;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static nut.java.portable.lib.common.lock.NutLockInstructions.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.*;
import nut.java.portable.lib.common.lite.lite.exception.NutLockAcquisitionException;
import org.junit.jupiter.api.Test;

class NutLockTest {
	/**
	 * Serves both as the timeout passed to timed instructions and as the least elapsed
	 * System.nanoTime span, 20,000,000 ns or 20 ms, that attempt asserts.
	 */
	static final long T = 20_000_000L;
	final NutLock lock = new NutLock();

	/**
	 * The get call waits at most two seconds, so a lock call that never returns fails the test
	 * with TimeoutException instead of hanging it.
	 */
	static <V> V other(Callable<V> c) throws Exception {
		FutureTask<V> f = new FutureTask<>(c);
		new Thread(f).start();
		return f.get(2, TimeUnit.SECONDS);
	}

	Object attempt(long atLeast, NutLock._IInstruction... is) throws Exception {
		long s = System.nanoTime();
		Object r = other(() -> {
			try {
				return lock.lock(is);
			} catch (NutLockAcquisitionException e) {
				return e;
			}
		});
		// Thread startup adds to the measured span, so this proves only a lower bound on how long
		// the instructions waited.
		assertTrue(System.nanoTime() - s >= atLeast);
		return r;
	}

	@Test
	void reentrantExclusiveAndWaiting() throws Exception {
		try (NutLock held = lock.lock()) {
			assertSame(lock, held);
			try (NutLock again = lock.lock()) {
				assertEquals(2, lock.holdCount());
			}
			assertEquals(1, lock.holdCount());
			assertEquals(false, other(lock::tryLock));
		}
		assertFalse(lock.isLocked());
		lock.lock();
		FutureTask<NutLock> f = new FutureTask<>(() -> lock.lock());
		new Thread(f).start();
		// While the test thread holds the lock, the other thread's plain lock blocks; once
		// unlocked, that thread gets the lock.
		assertThrows(TimeoutException.class, () -> f.get(30, MILLISECONDS));
		lock.unlock();
		assertSame(lock, f.get(1, TimeUnit.SECONDS));
		// The other thread ended without unlocking, so the lock stays held by it and tryLock here
		// fails.
		assertFalse(lock.tryLock());
	}

	@Test
	void instructions() throws Exception {
		lock.lock();
		// With the lock held elsewhere, a trailing bypassing makes lock return null; the timed
		// variants first wait at least T.
		assertNull(attempt(0, spinning(), bypassing()));
		assertNull(attempt(0, nonBlocking(), skipping(), bypassing()));
		assertNull(attempt(T, nonBlocking(T), bypassing()));
		assertNull(attempt(T, waiting(T), bypassing()));
		assertInstanceOf(NutLockAcquisitionException.class, attempt(T, throwingAfterTimeout(T)));
		lock.unlock();
		for (NutLock._IInstruction i : new NutLock._IInstruction[] {spinning(), blocking(), nonBlocking(), nonBlocking(T), throwingAfterTimeout(T)}) {
			assertSame(lock, lock.lock(skipping(), i));
			lock.unlock();
		}
		// Instructions apply in the order given: bypassing placed first returns null even though
		// the lock is free.
		assertNull(lock.lock(bypassing(), nonBlocking()));
		assertThrows(NutLockAcquisitionException.class, () -> lock.lock(throwingImmediately(), nonBlocking()));
		// Skipping with nothing after it, or no instruction at all, ends without acquiring and
		// throws.
		assertThrows(NutLockAcquisitionException.class, () -> lock.lock(skipping()));
		assertThrows(NutLockAcquisitionException.class, () -> lock.lock(new NutLock._IInstruction[0]));
		assertFalse(lock.isLocked());
	}

	@Test
	void eventsHandBackValues() throws Exception {
		CountDownLatch waiting = new CountDownLatch(1);
		// The waiting callback fires only because the lock is held by the test thread; it counts
		// the latch down so the test unlocks only after waiting has begun.
		var e = blocking().<String>withEvents().setOnWaiting(() -> {
			waiting.countDown();
			return "w";
		}, false).setOnAcquired(() -> "a");
		lock.lock();
		FutureTask<NutLock> f = new FutureTask<>(() -> lock.lock(e));
		new Thread(f).start();
		assertTrue(waiting.await(1, TimeUnit.SECONDS));
		lock.unlock();
		assertSame(lock, f.get(1, TimeUnit.SECONDS));
		assertEquals("w", e.getWaitingValue());
		assertEquals("a", e.getAcquiredValue());
		// Once waiting has happened, get returns the waiting value, "w", not the acquired one.
		assertEquals("w", e.get());
		NutLock free = new NutLock();
		var quiet = nonBlocking().<String>withEvents().setOnWaiting(() -> "w", false).setOnAcquired(() -> "a");
		var mandatory = nonBlocking().<String>withEvents().setOnWaiting(() -> "w", true);
		// On a free lock, onWaiting registered with false is not called, so get falls back to "a";
		// registered with true it runs anyway, giving "w".
		free.lock(quiet);
		free.lock(mandatory);
		assertNull(quiet.getWaitingValue());
		assertEquals("a", quiet.get());
		assertNull(mandatory.getAcquiredValue());
		assertEquals("w", mandatory.get());
		assertNull(free.lock(bypassing().withEvents()));
	}
}
