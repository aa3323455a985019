/*
 * Parses text as a boolean: only "true", ignoring case, gives true, and null gives false.
 */
package nut.java.portable.lib.common.handler;

import nut.java.portable.reflect.common.API;

@API
public class _HandlerBoolean extends _Handler {

    protected _HandlerBoolean() { }

    public static boolean parseBoolean(String string) {
        return Boolean.parseBoolean(string);
    }
}
