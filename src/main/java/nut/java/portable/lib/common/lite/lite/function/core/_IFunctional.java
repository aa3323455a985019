package nut.java.portable.lib.common.lite.lite.function.core;

import nut.java.portable.lib.common.lite.lite.core._L_L_I;

/**
 * Marks the functional interfaces of the library.
 */
public interface _IFunctional extends _L_L_I {
}
