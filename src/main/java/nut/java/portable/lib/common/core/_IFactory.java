/*
 * Factory marker joining the library root type and the lite factory contract.
 */
package nut.java.portable.lib.common.core;

import nut.java.portable.lib.common.lite.core._L_IFactory;

public interface _IFactory extends _I, _L_IFactory {
}
