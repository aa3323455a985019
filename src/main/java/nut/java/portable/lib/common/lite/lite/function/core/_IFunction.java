/*
 * One-argument function applied through exec; exception constructors are passed as these.
 */
package nut.java.portable.lib.common.lite.lite.function.core;

@FunctionalInterface
public interface _IFunction<T, R> extends _IFunctional {
    R exec(T t);
}
