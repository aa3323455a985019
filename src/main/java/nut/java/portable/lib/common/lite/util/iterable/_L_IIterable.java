/*
 * Library iteration contract: Java's Iterable plus forEachNut, which takes a library consumer, and
 * forEachIndexNut, whose consumer also receives each element's position.
 */
package nut.java.portable.lib.common.lite.util.iterable;

import nut.java.portable.lib.common.lite.core._L_I;
import nut.java.portable.lib.common.lite.lite.function.core._IConsumer;
import nut.java.portable.lib.common.lite.lite.function.core._IFunctional;

public interface _L_IIterable<T> extends _L_I, Iterable<T> {
    void forEachNut(_IConsumer<T> action);

    void forEachIndexNut(_IIndexConsumer<T> action);

    /**
     * Takes an element with its index.
     */
    @FunctionalInterface
    interface _IIndexConsumer<T> extends _IFunctional {
        void perform(int index, T element);
    }
}
