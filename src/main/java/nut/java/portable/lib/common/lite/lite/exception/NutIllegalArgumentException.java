/*
 * Library IllegalArgumentException that only passes its message to the superclass.
 */
package nut.java.portable.lib.common.lite.lite.exception;

public class NutIllegalArgumentException extends IllegalArgumentException {

    public NutIllegalArgumentException(String message) {
        super(message);
    }
}
