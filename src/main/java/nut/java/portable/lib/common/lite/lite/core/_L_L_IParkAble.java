package nut.java.portable.lib.common.lite.lite.core;

import java.util.concurrent.locks.LockSupport;

import nut.java.portable.reflect.common.API;

/**
 * {@code ParkAble} represents a lightweight waiting capability.
 * The interface provides three default methods that delegate to the standard
 * waiting mechanisms of the JDK: {@code parkNanos}, {@code park},
 * and {@code onSpinWait}.
 *
 * <p>The {@link Thread#onSpinWait()} method hints to the runtime that the
 * caller is busy-waiting.</p>
 *
 * @see LockSupport
 * @see Thread#onSpinWait()
 */
@API
public interface _L_L_IParkAble extends _L_L_I {

    /**
     * 1 << 10 is 1024, the spin budget used by NutLockInstructions.spinning().
     */
    int SPIN_WAITS = 1 << 10;

    /**
     * The default implementation is equivalent to:
     * <pre>{@code LockSupport.parkNanos(long)}.</pre>
     */
    default void parkNanos(long nanos) {
        // LockSupport.parkNanos may return early, spuriously or on unpark, so callers recheck
        // their condition after it returns.
        LockSupport.parkNanos(nanos);
    }

    /**
     * The default implementation is equivalent to:
     * <pre>{@code LockSupport.park()}.</pre>
     */
    default void park() {
        LockSupport.park();
    }

    /**
     * The default implementation is equivalent to:
     * <pre>{@code Thread.onSpinWait()}.</pre>
     */
    default void onSpinWait() {
        Thread.onSpinWait();
    }
}
