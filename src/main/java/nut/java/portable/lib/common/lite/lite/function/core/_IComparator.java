/*
 * Marks a JDK Comparator as a library functional interface, adding nothing.
 */
package nut.java.portable.lib.common.lite.lite.function.core;

import java.util.Comparator;

@FunctionalInterface
public interface _IComparator<T> extends _IFunctional, Comparator<T> {
}
