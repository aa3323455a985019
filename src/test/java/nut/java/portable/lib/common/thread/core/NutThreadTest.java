/*
 * Checks the thread handler's sleep, the lookup of the current and main thread, and the processor
 * count override set through a global property. It also checks wrapped threads made by the lite
 * factory, including their lifecycle states, settings and parent and session lineage. Further
 * cases cover how parking, sleeping and interruption move those threads between states, and that
 * running a thread directly leaves the caller as current. The helper reach polls a thread until it
 * shows an expected state and then checks every state predicate against it.
 */
package nut.java.portable.lib.common.thread.core;

import static java.lang.Thread.State.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import nut.java.portable.lib.common.global._HandlerGlobal;
import nut.java.portable.lib.common.lite.outer.thread._L_HandlerNutThread;
import nut.java.portable.lib.common.lite.thread._L_INutThread;
import nut.java.portable.lib.common.thread.handler._HandlerNutThread;

/**
 * JUnit fails any test in this class that runs longer than five seconds.
 */
@Timeout(5)
class NutThreadTest {

    private static _L_INutThread make(Runnable r) {
        return _L_HandlerNutThread.lFactory().newThread(r);
    }

    /**
     * Polls at most 200 times with 5 ms sleeps, about one second, then asserts both the state and
     * that exactly one predicate matches it; isAnyWaiting is true for both WAITING and
     * TIMED_WAITING.
     */
    private static void reach(_L_INutThread t, Thread.State s) {
        for (int i = 0; i < 200 && !t.state().name().equals(s.name()); i++)
            _L_HandlerNutThread.sleep(5);
        assertEquals(s.name(), t.state().name());
        assertEquals(s == NEW, t.isNew());
        assertEquals(s == RUNNABLE, t.isRunnable());
        assertEquals(s == BLOCKED, t.isBlocked());
        assertEquals(s == WAITING, t.isWaiting());
        assertEquals(s == TIMED_WAITING, t.isTimedWaiting());
        assertEquals(s == WAITING || s == TIMED_WAITING, t.isAnyWaiting());
        assertEquals(s == TERMINATED, t.isTerminated());
    }

    @Test
    void serviceSleepsAndFindsThreads() {
        long t0 = System.nanoTime();
        _L_HandlerNutThread.sleep(30);
        long t1 = System.nanoTime();
        _L_HandlerNutThread.sleep(20, 500_000);
        long t2 = System.nanoTime();
        // Only a lower bound on the sleep is strict; the 500 ms ceiling just rejects a sleep that
        // overran badly.
        assertTrue(t1 - t0 >= 30_000_000L && t1 - t0 < 500_000_000L);
        assertTrue(t2 - t1 >= 20_000_000L && t2 - t1 < 500_000_000L);
        assertEquals(Thread.currentThread().getId(), _L_HandlerNutThread.current().threadId());
        // These assertions require the test to run on the thread the handler reports as main,
        // whose id is 1.
        assertEquals(1, _L_HandlerNutThread.main().threadId());
        assertEquals(_L_HandlerNutThread.current().threadId(), _L_HandlerNutThread.main().threadId());
    }

    @Test
    void availableProcessorsFollowsSetting() {
        int sys = Runtime.getRuntime().availableProcessors();
        assertEquals(sys, _HandlerNutThread.systemAvailableProcessors());
        try {
            // Setting the property to the system count plus 7 overrides the reported count;
            // clearing it to null in finally restores the system count for later tests.
            _HandlerGlobal.service().setProperty(_HandlerNutThread.AVAILABLE_PROCESSORS, sys + 7);
            assertEquals(sys + 7, _L_HandlerNutThread.lService().availableProcessors());
        } finally {
            _HandlerGlobal.service().setProperty(_HandlerNutThread.AVAILABLE_PROCESSORS, null);
        }
        assertEquals(sys, _L_HandlerNutThread.lService().availableProcessors());
    }

    @Test
    void factoryThreadRunsOnceAndJoins() {
        AtomicInteger runs = new AtomicInteger();
        AtomicReference<_L_INutThread> seen = new AtomicReference<>();
        _L_INutThread t = make(() -> {
            runs.incrementAndGet();
            seen.set(_L_HandlerNutThread.current());
        });
        // Before start the runnable has not run, the thread is not alive and it reports NEW.
        assertFalse(t.isAlive());
        reach(t, NEW);
        assertEquals(0, runs.get());
        t.start();
        t.join();
        assertFalse(t.isAlive());
        reach(t, TERMINATED);
        assertEquals(1, runs.get());
        // Inside run, current returns the same wrapper object that the factory gave out.
        assertEquals(t, seen.get());
    }

    @Test
    void factoryThreadKeepsSettingsAndLineage() {
        _L_INutThread outer = _L_HandlerNutThread.current();
        AtomicReference<_L_INutThread> inner = new AtomicReference<>();
        // The inner thread is made while t runs, so its parent is t; its session is still the test
        // thread, which is the only session here.
        _L_INutThread t = make(() -> inner.set(make(() -> { })));
        // The setters chain, so name, priority and daemon flag are set in one statement before
        // start.
        t.setName("nt").setPriority(Thread.MIN_PRIORITY).setDaemon(true);
        assertEquals("nt", t.getName());
        assertEquals(Thread.MIN_PRIORITY, t.getPriority());
        assertTrue(t.getDaemon());
        t.start();
        t.join(1000);
        assertTrue(outer.isSession());
        assertFalse(t.isSession());
        assertEquals(outer, t.parent());
        assertEquals(outer, t.session());
        assertEquals(t, inner.get().parent());
        assertEquals(outer, inner.get().session());
        assertEquals(Thread.currentThread().getId(), inner.get().sessionId());
    }

    @Test
    void interruptUnparkAndStates() {
        AtomicBoolean release = new AtomicBoolean();
        AtomicBoolean end = new AtomicBoolean();
        _L_INutThread t = make(() -> {
            while (!release.get())
                LockSupport.park();
            _L_HandlerNutThread.sleep(10_000);
            while (!end.get())
                Thread.onSpinWait();
        });
        t.start();
        reach(t, WAITING);
        // The join with a timeout returns while the thread is still parked, leaving it alive.
        t.join(20);
        assertTrue(t.isAlive());
        release.set(true);
        t.unpark();
        // After release and unpark, the thread is inside sleep(10_000) and so shows TIMED_WAITING.
        reach(t, TIMED_WAITING);
        assertFalse(t.isInterrupted());
        // Interrupting ends the sleep early; the thread then spins, showing RUNNABLE, and its
        // interrupt flag is still set afterwards.
        t.interrupt();
        reach(t, RUNNABLE);
        assertTrue(t.isInterrupted());
        end.set(true);
        t.join(1000, 500_000);
        reach(t, TERMINATED);
    }

    @Test
    void interruptedSleepAndJoinReturnKeepingFlag() {
        // With the interrupt flag already set, both sleep and join return at once without throwing
        // and leave the flag set; Thread.interrupted reads and clears it.
        _L_INutThread t = make(() -> _L_HandlerNutThread.sleep(10_000));
        t.start();
        long t0 = System.nanoTime();
        Thread.currentThread().interrupt();
        _L_HandlerNutThread.sleep(10_000);
        assertTrue(Thread.interrupted());
        Thread.currentThread().interrupt();
        t.join();
        assertTrue(Thread.interrupted());
        // Under a second in total proves that neither the 10-second sleep nor the join waited.
        assertTrue(System.nanoTime() - t0 < 1_000_000_000L);
        // Interrupting t cuts its own 10-second sleep short, so it terminates within the join
        // timeout.
        t.interrupt();
        t.join(1000);
        assertTrue(t.isTerminated());
    }

    @Test
    void directRunLeavesCallerCurrent() {
        AtomicReference<_L_INutThread> after = new AtomicReference<>();
        _L_INutThread a = make(() -> {
            // Calling run directly executes the body on a itself, and afterwards current still
            // reports a, not the inner wrapper.
            make(() -> { }).run();
            after.set(_L_HandlerNutThread.current());
        });
        a.start();
        a.join(1000);
        assertEquals(a, after.get());
    }
}
