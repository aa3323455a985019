/*
 * Joins _I with _L_L_IParkAble and declares nothing of its own.
 */
package nut.java.portable.lib.common.core;

import nut.java.portable.lib.common.lite.lite.core._L_L_IParkAble;

public interface _IParkAble extends _I, _L_L_IParkAble {
}
