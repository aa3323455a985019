/*
 * An AutoCloseable whose close throws no checked exception, usable as lambda.
 */
package nut.java.portable.lib.common.lite.lite.function.core;

@FunctionalInterface
public interface _IAutoCloseable extends _IFunctional, AutoCloseable {
    @Override
    void close();
}
