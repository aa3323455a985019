package nut.java.portable.lib.common.handler;

import nut.java.portable.lib.common.core._I;
import nut.java.portable.lib.common.lite.outer.handler._L_Handler;

/**
 * A {@code Handler} is the base of the library's static handlers.
 */
public class _Handler extends _L_Handler implements _I {

    protected _Handler() { }
}
