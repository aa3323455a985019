/*
 * String pass-throughs: valueOf(true) gives "true", length counts UTF-16 units, and
 * substring("hello", 1, 3) gives "el" but throws on out-of-range indices.
 */
package nut.java.portable.lib.common.handler;

import nut.java.portable.reflect.common.API;

@API
public class _HandlerString extends _Handler {

    protected _HandlerString() { }

    public static String valueOf(boolean value) {
        return String.valueOf(value);
    }

    public static int length(String string) {
        return string.length();
    }

    public static String substring(String string, int fromIndex, int toIndex) {
        return string.substring(fromIndex, toIndex);
    }
}
