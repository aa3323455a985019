/*
 * Contract for a wrapper that boxes a Thread, covering naming, priority and daemon settings,
 * start, run and join, interruption and unpark, a session link to a parent thread, and state
 * queries.
 */
package nut.java.portable.lib.common.lite.thread;

import nut.java.portable.lib.common.lite.core._L_I;
import nut.java.portable.lib.common.lite.lite.function.core._IBoxed;
import nut.java.portable.reflect.common.AccessPoint;

public interface _L_INutThread extends _L_I, _IBoxed<Thread> {

    String getName();

    int getPriority();

    boolean getDaemon();

    /**
     * Setters return the wrapper so that calls can be chained, for example
     * setName(n).setDaemon(true).start().
     */
    _L_INutThread setName(String name);

    _L_INutThread setPriority(int priority);

    _L_INutThread setDaemon(boolean b);

    long threadId();

    void interrupt();

    boolean isAlive();

    boolean isInterrupted();

    @AccessPoint
    void unpark();

    void run();

    void start();


    void join();

    void join(long millis);

    void join(long millis, int nanos);

    boolean isSession();

    _L_INutThread session();

    _L_INutThread parent();

    long sessionId();

    _L_IState state();

    boolean isNew();

    boolean isRunnable();

    boolean isBlocked();

    boolean isWaiting();

    boolean isTimedWaiting();

    boolean isTerminated();

    boolean isAnyWaiting();

    /**
     * Carries a state's name and ordinal, the same two accessors an enum constant provides.
     */
    interface _L_IState extends _L_I {
        String name();
        int ordinal();
    }
}
