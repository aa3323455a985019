/*
 * Extends java.io.Serializable without adding members, marking implementers serializable.
 */
package nut.java.portable.lib.common.core;

import java.io.Serializable;

public interface _ISerializable extends Serializable {
}
