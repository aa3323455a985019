/*
 * A JDK Consumer whose body is written as perform; accept forwards to it.
 */
package nut.java.portable.lib.common.lite.lite.function.core;

import java.util.function.Consumer;

@FunctionalInterface
public interface _IConsumer<T> extends _IFunctional, Consumer<T> {
    void perform(T t);

    @Override
    default void accept(T t) {
        perform(t);
    }
}
