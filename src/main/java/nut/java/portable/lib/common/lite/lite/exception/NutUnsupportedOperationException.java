/*
 * Library UnsupportedOperationException that only passes its message to the superclass;
 * State.throwIfImmutable throws it.
 */
package nut.java.portable.lib.common.lite.lite.exception;

public class NutUnsupportedOperationException extends UnsupportedOperationException {

    public NutUnsupportedOperationException(String message) {
        super(message);
    }
}
