/*
 * Library form of ConcurrentModificationException that carries only a message, passed unchanged to
 * the superclass.
 */
package nut.java.portable.lib.common.exception;

import java.util.ConcurrentModificationException;

public class NutConcurrentModificationException extends ConcurrentModificationException {

    public NutConcurrentModificationException(String message) {
        super(message);
    }
}
