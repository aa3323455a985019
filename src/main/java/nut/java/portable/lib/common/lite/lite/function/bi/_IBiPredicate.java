/*
 * Two-argument boolean test; CLASS_EQUALS in the collection factory is one.
 */
package nut.java.portable.lib.common.lite.lite.function.bi;

import nut.java.portable.lib.common.lite.lite.function.core._IFunctional;

@FunctionalInterface
public interface _IBiPredicate<T, A> extends _IFunctional {
    boolean test(T t, A a);
}
