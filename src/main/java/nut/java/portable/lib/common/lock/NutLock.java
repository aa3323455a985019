package nut.java.portable.lib.common.lock;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import nut.java.portable.lib.common.core._INotifyAble;
import nut.java.portable.lib.common.core._IParkAble;
import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.handler._HandlerException;
import nut.java.portable.lib.common.handler._HandlerInteger;
import nut.java.portable.lib.common.lite.lite.core._Odd;
import nut.java.portable.lib.common.lite.lite.exception.NutLockAcquisitionException;
import nut.java.portable.lib.common.lite.lite.function.core._IAutoCloseable;
import nut.java.portable.lib.common.lite.lite.function.core._IFunctional;
import nut.java.portable.lib.common.lite.lite.function.core._IRunnable;
import nut.java.portable.lib.common.lite.lite.function.core._ISupplier;
import nut.java.portable.reflect.common.API;

/**
 * {@code NutLock} is a reentrant lock owned by a single thread at a time.
 *
 * <p>
 *     {@linkplain #tryLock()} attempts to acquire the lock without waiting,
 *     {@linkplain #lock(_IInstruction...)} acquires it following the given instructions,
 *     and {@linkplain #unlock} releases one hold.
 * </p>
 *
 * @see NutLockInstructions
 */
@API
public class NutLock extends _Object implements _IAutoCloseable, _INotifyAble {

    /**
     * {@code _IInstruction} specifies the strategy for acquiring a lock.
     *
     * <p>
     *     {@linkplain #tryLock(NutLock, _IInstruction)} is the functional method; the events
     *     {@linkplain #onWaiting} and {@linkplain #onAcquired} are idle by default.
     * </p>
     *
     * <p>
     *     Any exception that is thrown from an instruction or an event terminates the acquisition.
     * </p>
     *
     * <p>
     * We recommend using "{@link NutLockInstructions}" to create instructions, such as {@code spinning()}
     * for a bounded number of spin attempts,
     * {@code throwingAfterTimeout(long)} to throw an exception if the lock could not be acquired in time,
     * and {@code blocking()} to block a thread until the lock is acquired.
     * </p>
     */
    @FunctionalInterface
    public interface _IInstruction extends _IFunctional, _IParkAble {

        /**
         * Wraps this instruction so that it receives the wrapper as its receiver; its onWaiting
         * and onAcquired then record the supplier values. force() is forwarded unchanged.
         */
        default <T> EventInstruction<T> withEvents() {
            return new EventInstruction<T>() {
                @Override
                public NutLock tryLock(NutLock lock, _IInstruction receiver) {
                    // Passes the wrapper, not the given receiver, so that waiting events reach the
                    // EventInstruction.
                    return _IInstruction.this.tryLock(lock, this);
                }

                @Override
                public boolean force() {
                    return _IInstruction.this.force();
                }
            };
        }

        /**
         * Implementations fire receiver.onWaiting(). Return the lock once it is acquired, or null
         * so that lock() tries the next instruction.
         */
        NutLock tryLock(NutLock lock, _IInstruction receiver);

        /**
         * Checked before tryLock; true makes lock() return null without attempting.
         */
        default boolean force() {
            return false;
        }

        default void onAcquired() {
           _Odd.idle();
        }

        default void onWaiting() {
           _Odd.idle();
        }

        /**
         * Plain, unsynchronized fields, written and read by the thread that runs the acquisition.
         */
        abstract class EventInstruction<T> extends _Object implements _IInstruction {
            private T waitingValue;
            private T acquiredValue;
            private boolean fired;
            private boolean mandatory;
            private _ISupplier<T> onWaiting;
            private _ISupplier<T> onAcquired;

            public T getWaitingValue() {
               // When waiting is mandatory but the lock was taken on the first attempt, the
               // waiting supplier runs now so a value still exists.
               if(mandatory && !fired) {
                   onWaiting();
               }

               return waitingValue;
            }

            public T getAcquiredValue() {
                return acquiredValue;
            }

            public T get() {
               T value = getWaitingValue();
               // The waiting value wins; the acquired value is returned only when the waiting
               // value is null.
               return value == null? getAcquiredValue() : value;
            }

            public EventInstruction<T> setOnAcquired(_ISupplier<T> onAcquired) {
                this.onAcquired = onAcquired;
                return this;
            }

            public EventInstruction<T> setOnWaiting(_ISupplier<T> onWaiting, boolean mandatory) {
                this.mandatory = mandatory;
                this.onWaiting = onWaiting;
                return this;
            }

            @Override
            public void onWaiting() {
                if(onWaiting != null) {
                    this.waitingValue = onWaiting.doProcess();
                }
                // Set even without a supplier, so a mandatory getWaitingValue() does not fire
                // again.
                this.fired = true;
            }

            @Override
            public void onAcquired() {
                if(onAcquired != null) {
                    this.acquiredValue = onAcquired.doProcess();
                }
            }
        }
    }

    /**
     * holdCount counts reentrant holds by the owner. The two fields are updated separately, so a
     * reader may briefly see them disagree.
     */
    private final AtomicLong holdCount = new AtomicLong();
    private final AtomicReference<Thread> owner = new AtomicReference<>();

    /**
     * Returns the number of holds on this lock.
     *
     * @return the number of holds on this lock by its owner,
     *         or zero if no thread holds this lock
     */
    public long holdCount() {
        return holdCount.get();
    }

    /**
     * Queries if any thread holds this lock.
     *
     * @return {@code true} if any thread holds this lock and
     *         {@code false} otherwise
     */
    public boolean isLocked() {
        return holdCount.get() > 0;
    }

    /**
     * Attempts to acquire the lock without waiting.
     *
     * @return {@code true} if the lock became acquired by the current
     *         thread, or the lock is already acquired by the current
     *         thread; and {@code false} otherwise
     */
    public boolean tryLock() {
        return tryLock(_Odd::idle, _Odd::idle);
    }

    /**
     * Attempts to acquire the lock without waiting.<br>
     * If the lock is held by another thread, {@code onFailed} is run;
     * otherwise the hold count is increased and {@code onAcquired} is run.
     *
     * <p>
     * Every successful acquisition must be followed by a call to {@code unlock}.
     * </p>
     *
     * @param onAcquired action for a successful lock
     * @param onFailed event for a failed lock
     * @return {@code true} if the lock became acquired by the current
     *         thread, or the lock is already acquired by the current
     *         thread; and {@code false} otherwise
     * @see #lock(_IInstruction...)
     */
    public boolean tryLock(_IRunnable onAcquired, _IRunnable onFailed) {
        Thread thread = Thread.currentThread();

        // The CAS claims a free lock. If it fails, the second read accepts re-entry, which can
        // only match when this thread set the owner itself.
        if (!owner.compareAndSet(null, thread) && owner.get() != thread) {
            onFailed.run();
            return false;
        }

        // Incremented after ownership is claimed, so isLocked() may read false briefly while the
        // owner is already set.
        holdCount.incrementAndGet();

        onAcquired.run();

        return true;
    }

    /**
     * Tries the given instructions in order until one of them acquires the lock.
     * An instruction that forces stops the acquisition and {@code null} is returned.
     *
     * @param instructions pre-defined locker instructions
     * @return the resolved lock, or {@code null} if an instruction forced.
     * @throws NutLockAcquisitionException if instructions cannot resolve a lock.
     */
    public NutLock lock(_IInstruction... instructions) {
        NutLock intermediate;

        for (_IInstruction instruction : instructions) {
            // force is checked per instruction, so instructions placed before a forcing one still
            // get their attempt.
            if(instruction.force()) return null;

            if((intermediate = instruction.tryLock(this, instruction)) != null) {
                // Fired only on the instruction that succeeded.
                instruction.onAcquired();
                return intermediate;
            }
        }

        // Reached when every instruction returned null, and also for an empty array.
        throw _HandlerException.newInstance(NutLockAcquisitionException::new);
    }

    public NutLock lock() {
        // The fast path covers the uncontended and reentrant cases without creating instructions.
        if(tryLock()) return this;

        // blocking() only returns once the lock is acquired, so this throws only if an event or
        // instruction throws.
        return lock(NutLockInstructions.spinning(), NutLockInstructions.blocking());
    }

    public void unlock() {
        // Calls from non-owner threads do nothing. The owner is cleared only when the last hold is
        // released, and notifyNut() is then called so threads in awaitNanos can retry.
        if (Thread.currentThread() == owner.get() && holdCount.decrementAndGet() == 0) {
            owner.set(null);
            notifyNut();
        }
    }

    public void awaitNanos(long nanos) {
        // Splits the value into millis and leftover nanos: 2_500_000 gives waitNut(2, 500_000).
        waitNut(nanos / 1_000_000, _HandlerInteger.valueOf(nanos % 1_000_000).intValue());
    }

    /**
     * Releases one hold of this lock, so that it can be used
     * with the {@code try}-with-resources statement.
     */
    @Override
    public void close() {
        // One close() releases one hold, matching one successful lock in try-with-resources.
        unlock();
    }
}
