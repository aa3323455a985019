package nut.java.portable.lib.common.lite.core;

/**
 * A {@code L IFactory} makes or hands out instances.
 */
public interface _L_IFactory extends _L_I {
}
