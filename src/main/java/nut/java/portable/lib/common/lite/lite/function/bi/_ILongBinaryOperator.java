/*
 * Lets a library lambda on two longs serve as a JDK LongBinaryOperator.
 */
package nut.java.portable.lib.common.lite.lite.function.bi;

import java.util.function.LongBinaryOperator;

import nut.java.portable.lib.common.lite.lite.function.core._IFunctional;

@FunctionalInterface
public interface _ILongBinaryOperator extends _IFunctional, LongBinaryOperator {
    long exec(long left, long right);

    @Override
    default long applyAsLong(long left, long right) {
        // JDK callers reach the lambda's exec through this bridge.
        return exec(left, right);
    }
}
