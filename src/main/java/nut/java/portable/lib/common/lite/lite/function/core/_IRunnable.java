/*
 * A JDK Runnable tagged as a library functional interface.
 */
package nut.java.portable.lib.common.lite.lite.function.core;

@FunctionalInterface
public interface _IRunnable extends _IFunctional, Runnable {
}
