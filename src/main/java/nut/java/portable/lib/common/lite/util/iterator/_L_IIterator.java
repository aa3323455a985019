/*
 * Java Iterator that can also hand every remaining element to a library consumer through
 * forEachRemainingNut.
 */
package nut.java.portable.lib.common.lite.util.iterator;

import java.util.Iterator;

import nut.java.portable.lib.common.lite.core._L_I;
import nut.java.portable.lib.common.lite.lite.function.core._IConsumer;

public interface _L_IIterator<T> extends _L_I, Iterator<T> {
    void forEachRemainingNut(_IConsumer<T> action);
}
