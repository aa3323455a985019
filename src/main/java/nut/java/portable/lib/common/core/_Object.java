package nut.java.portable.lib.common.core;

import nut.java.portable.lib.common.lite.lite.core._Odd;

/**
 * An {@code Object} is the base class of the library's instances.
 */
public class _Object extends _Odd implements _I {
}
