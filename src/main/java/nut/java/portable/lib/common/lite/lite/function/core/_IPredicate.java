/*
 * One-argument boolean condition, applied through test and typed for the library.
 */
package nut.java.portable.lib.common.lite.lite.function.core;

@FunctionalInterface
public interface _IPredicate<T> extends _IFunctional {
    boolean test(T t);
}
