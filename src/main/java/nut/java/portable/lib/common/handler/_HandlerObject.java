/*
 * Object utilities: cast retypes a reference with no runtime check, so a wrong type fails only
 * later, where the value is used; toPrettyString gives "null" for null.
 */
package nut.java.portable.lib.common.handler;

import nut.java.portable.lib.common.lite.outer.handler._L_HandlerObject;
import nut.java.portable.reflect.common.API;

@API
public class _HandlerObject extends _L_HandlerObject {

    protected _HandlerObject() { }

    @SuppressWarnings("unchecked")
    public static <T> T cast(Object object) {
        return (T) object;
    }

    public static String toPrettyString(Object object) {
        return String.valueOf(object);
    }
}
