/*
 * Library-marked BinaryOperator, so any code expecting a Java BinaryOperator accepts it; it adds
 * no methods.
 */
package nut.java.portable.lib.common.lite.lite.function.bi;

import java.util.function.BinaryOperator;

import nut.java.portable.lib.common.lite.lite.function.core._IFunctional;

@FunctionalInterface
public interface _IBinaryOperator<T> extends _IFunctional, BinaryOperator<T> {
}
