/*
 * Builds runtime exceptions from a message constructor. With no values the message is null;
 * otherwise Arrays.deepToString renders them, so the values 1 and "x" give "[1, x]". A cause is
 * attached through initCause only when it is non-null.
 */
package nut.java.portable.lib.common.handler;

import java.util.Arrays;

import nut.java.portable.lib.common.lite.lite.function.core._IFunction;
import nut.java.portable.reflect.common.API;

/**
 * A {@code HandlerException} builds the library's exceptions from their
 * message constructor.
 */
@API
public class _HandlerException extends _Handler {

    protected _HandlerException() { }

    public static <E extends RuntimeException> E newInstance(_IFunction<String, E> constructor) {
        return newInstance(constructor, null);
    }

    public static <E extends RuntimeException> E newInstance(_IFunction<String, E> constructor, Throwable cause, Object... values) {
        E exception = constructor.exec(values.length == 0 ? null : Arrays.deepToString(values));
        if (cause != null)
            exception.initCause(cause);
        return exception;
    }

    public static <E extends RuntimeException> E newOptionInstance(_IFunction<String, E> constructor, String option, Object... values) {
        // The option goes in front of the rendered values: option "size" with value 3 gives "size:
        // [3]", and with no values the message is just "size".
        return constructor.exec(values.length == 0 ? option : option + ": " + Arrays.deepToString(values));
    }
}
