package nut.java.portable.lib.common.core;

/**
 * {@code NotifyAble} waits and notifies under the object's own monitor.
 */
public interface _INotifyAble extends _I {

    default void notifyNut() {
        synchronized (this) {
            notifyAll();
        }
    }

    /**
     * Waits at most the given time; an interrupt restores the flag and returns.
     */
    default void waitNut(long millis, int nanos) {
        synchronized (this) {
            try {
                wait(millis, nanos);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
