package nut.java.portable.lib.common.lite.thread;

import nut.java.portable.lib.common.lite.core._L_IFactory;

public interface _L_INutThreadFactory extends _L_IFactory {
    /**
     * @return a new, unstarted thread that runs the given work and whose
     *         parent is the current thread.
     */
    _L_INutThread newThread(Runnable runnable);
}
