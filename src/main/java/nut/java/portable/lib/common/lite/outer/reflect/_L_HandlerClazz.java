package nut.java.portable.lib.common.lite.outer.reflect;

import nut.java.portable.lib.common.lite.outer.handler._L_Handler;
import nut.java.portable.lib.common.reflect.Clazz;
import nut.java.portable.reflect.common.API;

/**
 * A {@code L HandlerClazz} is a {@link _L_Handler} for {@link Clazz}'s.
 */
@API
public class _L_HandlerClazz extends _L_Handler {

    protected _L_HandlerClazz() { }

    public static <T> Clazz<T> ofGeneric(Class<? super T> type) {
        return new Clazz<>(type);
    }
}
