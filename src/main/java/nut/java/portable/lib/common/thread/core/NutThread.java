package nut.java.portable.lib.common.thread.core;

import java.util.concurrent.locks.LockSupport;

import nut.java.portable.lib.common.core._Object;
import nut.java.portable.lib.common.lite.thread._L_INutThread;
import nut.java.portable.reflect.common.API;

/**
 * A {@code NutThread} is a {@link _L_INutThread} over a {@link Thread}.
 * A thread that the factory did not make has no parent: it is a session,
 * and the threads that it makes, and theirs, belong to it.
 */
@API
public class NutThread extends _Object implements _L_INutThread {

    /**
     * The six states of a {@link Thread.State}.
     */
    public enum State implements _L_IState {
        NEW,
        RUNNABLE,
        BLOCKED,
        WAITING,
        TIMED_WAITING,
        TERMINATED
    }

    private static final ThreadLocal<NutThread> CURRENT = ThreadLocal.withInitial(() -> new NutThread(Thread.currentThread(), null));

    private final Thread thread;
    private final NutThread parent;

    private NutThread(Thread thread, NutThread parent) {
        this.thread = thread;
        this.parent = parent;
    }

    /**
     * Makes a new, unstarted thread that runs the given work.
     */
    public NutThread(Runnable runnable, NutThread parent) {
        this.thread = new Thread(() -> {
            // once started; a direct run() leaves the caller's current thread
            if (Thread.currentThread().getId() == threadId())
                CURRENT.set(this);
            runnable.run();
        });
        this.parent = parent;
    }

    public static void sleep(long millis) {
        sleep(millis, 0);
    }

    /**
     * Sleeps that long; an interrupt restores the flag and returns.
     */
    public static void sleep(long millis, int nanos) {
        try {
            Thread.sleep(millis, nanos);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static NutThread current() {
        return CURRENT.get();
    }

    /**
     * @return the JVM's main thread, or {@code null} once it has ended.
     */
    public static NutThread main() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getId() == 1) {
                return new NutThread(thread, null);
            }
        }
        return null;
    }

    @Override
    public String getName() {
        return thread.getName();
    }

    @Override
    public int getPriority() {
        return thread.getPriority();
    }

    @Override
    public boolean getDaemon() {
        return thread.isDaemon();
    }

    @Override
    public NutThread setName(String name) {
        thread.setName(name);
        return this;
    }

    @Override
    public NutThread setPriority(int priority) {
        thread.setPriority(priority);
        return this;
    }

    @Override
    public NutThread setDaemon(boolean b) {
        thread.setDaemon(b);
        return this;
    }

    @Override
    public long threadId() {
        return thread.getId();
    }

    @Override
    public void interrupt() {
        thread.interrupt();
    }

    @Override
    public boolean isAlive() {
        return thread.isAlive();
    }

    @Override
    public boolean isInterrupted() {
        return thread.isInterrupted();
    }

    @Override
    public void unpark() {
        LockSupport.unpark(thread);
    }

    @Override
    public void run() {
        thread.run();
    }

    @Override
    public void start() {
        thread.start();
    }

    @Override
    public void join() {
        join(0);
    }

    @Override
    public void join(long millis) {
        join(millis, 0);
    }

    /**
     * Waits at most that long for the thread to end (0 waits for ever);
     * an interrupt restores the flag and returns.
     */
    @Override
    public void join(long millis, int nanos) {
        try {
            thread.join(millis, nanos);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public boolean isSession() {
        return parent == null;
    }

    @Override
    public NutThread session() {
        return isSession() ? this : parent.session();
    }

    @Override
    public NutThread parent() {
        return parent;
    }

    @Override
    public long sessionId() {
        return session().threadId();
    }

    @Override
    public State state() {
        return State.values()[thread.getState().ordinal()];
    }

    @Override
    public boolean isNew() {
        return thread.getState() == Thread.State.NEW;
    }

    @Override
    public boolean isRunnable() {
        return thread.getState() == Thread.State.RUNNABLE;
    }

    @Override
    public boolean isBlocked() {
        return thread.getState() == Thread.State.BLOCKED;
    }

    @Override
    public boolean isWaiting() {
        return thread.getState() == Thread.State.WAITING;
    }

    @Override
    public boolean isTimedWaiting() {
        return thread.getState() == Thread.State.TIMED_WAITING;
    }

    @Override
    public boolean isTerminated() {
        return thread.getState() == Thread.State.TERMINATED;
    }

    @Override
    public boolean isAnyWaiting() {
        return isWaiting() || isTimedWaiting();
    }
}
