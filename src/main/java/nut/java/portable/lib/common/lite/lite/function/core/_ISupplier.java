/*
 * Zero-argument value source whose single method, doProcess, returns the supplied value.
 */
package nut.java.portable.lib.common.lite.lite.function.core;

@FunctionalInterface
public interface _ISupplier<T> extends _IFunctional {
    T doProcess();
}
