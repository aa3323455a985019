/*
 * Lets a type expose its NutLock. Both lock defaults delegate to getLock() and return the result
 * of its lock call.
 */
package nut.java.portable.lib.common.lock;

import nut.java.portable.lib.common.core._I;

public interface _ILockAble extends _I {
    NutLock getLock();

    default NutLock lock() {
        return getLock().lock();
    }

    default NutLock lock(NutLock._IInstruction ...instructions) {
        return getLock().lock(instructions);
    }
}
