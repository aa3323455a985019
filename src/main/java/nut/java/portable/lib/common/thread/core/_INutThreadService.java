/*
 * Joins the lite thread service with the library's factory type, adding nothing.
 */
package nut.java.portable.lib.common.thread.core;

import nut.java.portable.lib.common.core._IFactory;
import nut.java.portable.lib.common.lite.thread._L_INutThreadService;

public interface _INutThreadService extends _IFactory, _L_INutThreadService {
}
