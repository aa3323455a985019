/*
 * A JDK UnaryOperator written as exec; apply forwards to it unchanged.
 */
package nut.java.portable.lib.common.lite.lite.function.core;

import java.util.function.UnaryOperator;

@FunctionalInterface
public interface _IUnaryOperator<T> extends _IFunctional, UnaryOperator<T> {
    T exec(T t);

    @Override
    default T apply(T t) {
        return exec(t);
    }
}
