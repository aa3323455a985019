/*
 * Parses a decimal long through Long.parseLong, which throws NumberFormatException on malformed
 * input.
 */
package nut.java.portable.lib.common.handler;

import nut.java.portable.reflect.common.API;

@API
public class _HandlerLong extends _Handler {

    protected _HandlerLong() { }

    public static long parseLong(String string) {
        return Long.parseLong(string);
    }
}
