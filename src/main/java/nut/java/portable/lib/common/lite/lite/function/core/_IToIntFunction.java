/*
 * Maps a value to a primitive int without boxing, as CLASS_HASH_CODE does.
 */
package nut.java.portable.lib.common.lite.lite.function.core;

@FunctionalInterface
public interface _IToIntFunction<T> extends _IFunctional {
    int exec(T t);
}
