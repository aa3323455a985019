/*
 * A JDK LongUnaryOperator written as exec; applyAsLong forwards each call to it.
 */
package nut.java.portable.lib.common.lite.lite.function.core;

import java.util.function.LongUnaryOperator;

@FunctionalInterface
public interface _ILongUnaryOperator extends _IFunctional, LongUnaryOperator {
    long exec(long operand);

    @Override
    default long applyAsLong(long operand) {
        return exec(operand);
    }
}
