/*
 * Java Spliterator whose standard tryAdvance delegates to tryAdvanceNut, so implementers supply
 * tryAdvanceNut rather than tryAdvance.
 */
package nut.java.portable.lib.common.lite.util.spliterator;

import java.util.Spliterator;
import java.util.function.Consumer;

import nut.java.portable.lib.common.lite.core._L_I;
import nut.java.portable.lib.common.lite.lite.function.core._IConsumer;

public interface _L_ISpliterator<T> extends _L_I, Spliterator<T> {
    boolean tryAdvanceNut(_IConsumer<T> action);

    void forEachRemainingNut(_IConsumer<T> action);

    @Override
    default boolean tryAdvance(Consumer<? super T> action) {
        // action::accept adapts the Java consumer to the library consumer type.
        return tryAdvanceNut(action::accept);
    }
}
