package nut.java.portable.lib.common.lite.util.entry;

import nut.java.portable.lib.common.lite.core._L_I;

public interface _L_IEntry<T, A> extends _L_I {
    T key();

    A getValue();

    /**
     * No setter for the key exists; only the value can change.
     */
    void setValue(A value);

    /**
     * @return {@code true} if only the key of this entry counts.
     */
    boolean isKeyOnly();
}
