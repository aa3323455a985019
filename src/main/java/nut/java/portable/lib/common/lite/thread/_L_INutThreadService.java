/*
 * Contract for a thread service that reports processor counts, sleeps the caller, and returns the
 * current and main thread wrappers.
 */
package nut.java.portable.lib.common.lite.thread;

import nut.java.portable.lib.common.lite.core._L_IFactory;

public interface _L_INutThreadService extends _L_IFactory {
    int availableProcessors();
    int systemAvailableProcessors();
    void sleep(long millis);
    void sleep(long millis, int nanos);
    _L_INutThread current();
    _L_INutThread main();
}
