package nut.java.portable.lib.common.lite.core;

import nut.java.portable.lib.common.lite.lite.core._L_L_I;

/**
 * A {@code L I} object is the root of the
 * {@code lightweight} interface hierarchy at this level.
 *
 * @see _L_L_I
 */
public interface _L_I extends _L_L_I {
}
