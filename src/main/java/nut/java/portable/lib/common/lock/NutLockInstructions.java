/*
 * Builds the acquisition strategies that NutLock.lock tries in order. An instruction returns the
 * lock once it is held, returns null to hand over to the next instruction, or throws to stop.
 * Every attempt goes through NutLock.tryLock, so a thread that already owns the lock succeeds at
 * once and adds a hold. The waiting strategies fire receiver.onWaiting on their first miss instead
 * of pausing, so the event reaches the withEvents wrapper when one is used.
 */
package nut.java.portable.lib.common.lock;

import nut.java.portable.lib.common.core._Helper;
import nut.java.portable.lib.common.handler._HandlerException;
import nut.java.portable.lib.common.handler._HandlerSystem;
import nut.java.portable.lib.common.lite.lite.exception.NutLockAcquisitionException;
import nut.java.portable.reflect.common.AccessPoint;

public class NutLockInstructions extends _Helper {

    @AccessPoint
    protected NutLockInstructions() { }

    /**
     * Tries to acquire the lock up to 1024 times, spin-waiting between attempts.
     * The waiting event is fired after the first failed attempt.
     * Returns {@code null} if the lock could not be acquired.
     */
    public static NutLock._IInstruction spinning() {
        return new NutLock._IInstruction() {
            @Override public NutLock tryLock(NutLock lock, NutLock._IInstruction receiver) {
                boolean shouldNotify = true;

                for (int i = 0; i < SPIN_WAITS; i++) {
                    if(lock.tryLock()) return lock;

                    // The first miss fires the event in place of a spin hint, and every later miss
                    // calls onSpinWait, so at most SPIN_WAITS - 1 hints are given before null is
                    // returned.
                    if(shouldNotify) {
                        receiver.onWaiting();
                        shouldNotify = false;
                    }
                    //Thread hint onSpinWait.
                    else onSpinWait();
                }

                return null;
            }
        };
    }

    /**
     * Waits until the lock is acquired.
     * The waiting event is fired after the first failed attempt;
     * afterwards each wait doubles, from 2 ms up to 1024 ms.
     */
    public static NutLock._IInstruction blocking() {
        return (lock, receiver) -> {
            boolean shouldNotify = true;

            // i is the shift used for awaitNanos. The first miss only fires the event; after that,
            // waits run from 1_000_000 << 1 ns (2 ms) up to << 10 (1,024,000,000 ns), and i then
            // stays at 10. Success is the only way out of this loop.
            for (int i = 0; !lock.tryLock(); i = (i > 9)? i : i + 1) {
                if(shouldNotify) {
                    receiver.onWaiting();
                    shouldNotify = false;
                }
                else lock.awaitNanos(1000000L << i);
            }

            return lock;
        };
    }

    /**
     * Tries to acquire the lock once, returning {@code null} on failure.
     */
    public static NutLock._IInstruction nonBlocking() {
        return (lock, receiver) -> lock.tryLock()? lock : null;
    }

    /**
     * Makes at least one attempt even when the timeout is zero. Elapsed time is checked only after
     * each attempt or wait, so the call can run past the timeout by up to one wait of at most 1024
     * ms.
     */
    public static NutLock._IInstruction nonBlocking(long timeoutNanos) {
        return (lock, receiver) -> {
            boolean shouldNotify = true;
            long from = _HandlerSystem.nanoTime();

            for (int i = 0; ; i = (i > 9)? i : i + 1) {
                if(lock.tryLock()) return lock;
                else if(shouldNotify) {
                    receiver.onWaiting();
                    shouldNotify = false;
                }
                else lock.awaitNanos(1000000L << i);

                if(timeoutNanos <= (_HandlerSystem.nanoTime() - from)){
                    return null;
                }
            }
        };
    }

    /**
     * Never calls tryLock. It fires the event, waits in growing steps until timeoutNanos has
     * passed, and then returns null so that the next instruction runs.
     */
    public static NutLock._IInstruction waiting(long timeoutNanos) {
        return (lock, receiver) -> {
            boolean shouldNotify = true;
            long from = _HandlerSystem.nanoTime();

            for (int i = 0; timeoutNanos > (_HandlerSystem.nanoTime() - from); i = (i > 9)? i : i + 1) {
               if(shouldNotify) {
                   receiver.onWaiting();
                   shouldNotify = false;
               }
               else lock.awaitNanos(1000000L << i);
            }

            return null;
        };
    }

    public static NutLock._IInstruction throwingImmediately() {
        return (lock, receiver) -> { throw _HandlerException.newInstance(NutLockAcquisitionException::new); };
    }

    /**
     * Because force() returns true, lock() returns null before this or any later instruction is
     * tried, and the lock is left unacquired.
     */
    public static NutLock._IInstruction bypassing() {
        return new NutLock._IInstruction() {
            @Override public NutLock tryLock(NutLock lock, NutLock._IInstruction receiver) {
                return null;
            }

            @Override public boolean force() {
                return true;
            }
        };
    }

    /**
     * Returns null at once, so when it is the last instruction, lock() throws
     * NutLockAcquisitionException.
     */
    public static NutLock._IInstruction skipping() {
        return (lock, receiver) -> null;
    }

    /**
     * Uses the same loop as nonBlocking(long), but an expired timeout throws
     * NutLockAcquisitionException, which ends lock() instead of moving on to later instructions.
     */
    public static NutLock._IInstruction throwingAfterTimeout(long timeoutNanos) {
        return (lock, receiver) -> {
            boolean shouldNotify = true;
            long from = _HandlerSystem.nanoTime();

            for (int i = 0; ; i = (i > 9)? i : i + 1) {
                if(lock.tryLock()) return lock;
                else if(shouldNotify) {
                    receiver.onWaiting();
                    shouldNotify = false;
                }
                else lock.awaitNanos(1000000L << i);

                if(timeoutNanos <= (_HandlerSystem.nanoTime() - from)) {
                    throw _HandlerException.newInstance(NutLockAcquisitionException::new);
                }
            }
        };
    }
}
