/*
 * Static pass-throughs for comparing objects: equals and hashCode follow java.util.Objects and
 * accept null, while identityEquals and identityHashCode look only at references, so two
 * separately built equal strings are equal but not identical.
 */
package nut.java.portable.lib.common.lite.outer.handler;

import java.util.Objects;

import nut.java.portable.reflect.common.API;

/**
 * A {@code L HandlerObject} is a {@link _L_Handler} for objects.
 */
@API
public class _L_HandlerObject extends _L_Handler {

    protected _L_HandlerObject() { }

    public static <T> T requireNonNull(T object) {
        return Objects.requireNonNull(object);
    }

    public static boolean equals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int hashCode(Object object) {
        return Objects.hashCode(object);
    }

    public static boolean identityEquals(Object a, Object b) {
        return a == b;
    }

    public static int identityHashCode(Object object) {
        return System.identityHashCode(object);
    }
}
