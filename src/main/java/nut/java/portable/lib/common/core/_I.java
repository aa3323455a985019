/*
 * Marks the library's common-level types and adds no members.
 */
package nut.java.portable.lib.common.core;

import nut.java.portable.lib.common.lite.core._L_I;

public interface _I extends _L_I {
}
