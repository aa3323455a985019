/*
 * Library NoSuchElementException that only passes its message to the superclass.
 */
package nut.java.portable.lib.common.lite.lite.exception;

public class NutNoSuchElementException extends java.util.NoSuchElementException {

    public NutNoSuchElementException(String message) {
        super(message);
    }
}
