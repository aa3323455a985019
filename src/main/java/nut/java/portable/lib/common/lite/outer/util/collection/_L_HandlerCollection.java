/*
 * Static helpers that give library collections value equality, hashing, a text form and bulk
 * construction. equals chooses positional or membership comparison from the isOrdered flags of
 * both collections, hashCode sums element hashes so order has no effect, and ofThreshold sizes a
 * new collection from the element count before adding each element.
 */
package nut.java.portable.lib.common.lite.outer.util.collection;

import java.util.Iterator;

import nut.java.portable.lib.common.lite.lite.function.core._IFunction;
import nut.java.portable.lib.common.lite.outer.handler._L_Handler;
import nut.java.portable.lib.common.lite.outer.handler._L_HandlerObject;
import nut.java.portable.lib.common.lite.util.collection._L_ICollection;
import nut.java.portable.reflect.common.API;

/**
 * A {@code L HandlerCollection} is a {@link _L_Handler} for
 * {@link _L_ICollection}'s.
 */
@API
public class _L_HandlerCollection extends _L_Handler {

    protected _L_HandlerCollection() { }

    /**
     * Compares in order when both collections are ordered.
     */
    public static boolean equals(_L_ICollection<?> a, _L_ICollection<?> b) {
        return equals(a, b, a.isOrdered() && b.isOrdered());
    }

    /**
     * Two collections are equal when they have the same size and, if ordered,
     * equal elements at each position, else each element of {@code a} in {@code b}.
     */
    @SuppressWarnings("unchecked")
    public static boolean equals(_L_ICollection<?> a, _L_ICollection<?> b, boolean ordered) {
        // The size check comes first, which also keeps others.next() from running past the end of
        // b during the positional walk.
        if (a.size() != b.size())
            return false;
        Iterator<?> others = b.iterator();
        for (Object element : a) {
            // The membership branch only checks that each element of a occurs in b, so [1, 1, 2]
            // and [1, 2, 2] compare equal when unordered.
            if (ordered ? !_L_HandlerObject.equals(element, others.next()) : !((_L_ICollection<Object>) b).contains(element))
                return false;
        }
        return true;
    }

    public static int hashCode(_L_ICollection<?> collection) {
        int hashCode = 0;
        for (Object element : collection) {
            // Integer elements 1 and 2 hash to 3 in either order; an int overflow wraps silently.
            hashCode += _L_HandlerObject.hashCode(element);
        }
        return hashCode;
    }

    public static String toString(_L_ICollection<?> collection) {
        StringBuilder builder = new StringBuilder("[");
        for (Object element : collection) {
            // A length of 1 means only "[" has been written, so the first element gets no
            // separator; an empty collection prints "[]".
            builder.append(builder.length() == 1 ? "" : ", ").append(element);
        }
        return builder.append(']').toString();
    }

    @SafeVarargs
    public static <T, C extends _L_ICollection<T>> C ofThreshold(_IFunction<Integer, C> constructor, T... elements) {
        // The element count is the capacity threshold handed to the constructor; the result of add
        // is ignored.
        C collection = constructor.exec(elements.length);
        for (T element : elements) {
            collection.add(element);
        }
        return collection;
    }

    public static <T, C extends _L_ICollection<T>> C ofThreshold(_IFunction<Integer, C> constructor, _L_ICollection<T> elements) {
        C collection = constructor.exec(elements.size());
        for (T element : elements) {
            collection.add(element);
        }
        return collection;
    }
}
