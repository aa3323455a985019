/*
 * Library IllegalStateException that only passes its message to the superclass.
 */
package nut.java.portable.lib.common.lite.lite.exception;

public class NutIllegalStateException extends IllegalStateException {

    public NutIllegalStateException(String message) {
        super(message);
    }
}
