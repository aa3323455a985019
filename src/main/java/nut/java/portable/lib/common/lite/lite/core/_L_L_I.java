package nut.java.portable.lib.common.lite.lite.core;

/**
 * A {@code L L I} object is the root of the whole interface hierarchy.
 */
public interface _L_L_I {
}
