package nut.java.portable.lib.common.core;

import nut.java.portable.lib.common.lite.outer.core._L_Helper;

/**
 * A {@code Helper} is a base for static-only types.
 */
public class _Helper extends _L_Helper implements _I {

    protected _Helper() { }
}
