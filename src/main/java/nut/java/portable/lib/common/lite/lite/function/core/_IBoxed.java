package nut.java.portable.lib.common.lite.lite.function.core;

import nut.java.portable.lib.common.lite.lite.core._L_L_I;

/**
 * A {@code Boxed} object holds a value of the given type.
 */
public interface _IBoxed<T> extends _L_L_I {
}
