/*
 * Two-argument action with no result, run through perform, as BinaryOperatorBuilder.returnFirst
 * does.
 */
package nut.java.portable.lib.common.lite.lite.function.bi;

import nut.java.portable.lib.common.lite.lite.function.core._IFunctional;

@FunctionalInterface
public interface _IBiConsumer<T, A> extends _IFunctional {
    void perform(T t, A a);
}
