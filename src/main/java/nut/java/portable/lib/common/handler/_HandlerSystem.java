/*
 * It adds nothing beyond a protected constructor to its lite superclass.
 */
package nut.java.portable.lib.common.handler;

import nut.java.portable.lib.common.lite.outer.handler._L_HandlerSystem;
import nut.java.portable.reflect.common.API;

@API
public class _HandlerSystem extends _L_HandlerSystem {

    protected _HandlerSystem() { }
}
