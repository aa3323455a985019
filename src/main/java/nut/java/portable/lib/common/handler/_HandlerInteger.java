/*
 * Narrows a long to an Integer by keeping its low 32 bits, so 4294967297L gives 1.
 */
package nut.java.portable.lib.common.handler;

import nut.java.portable.reflect.common.API;

@API
public class _HandlerInteger extends _Handler {

    protected _HandlerInteger() { }

    public static Integer valueOf(long value) {
        return (int) value;
    }
}
