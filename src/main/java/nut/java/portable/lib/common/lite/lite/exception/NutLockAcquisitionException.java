/*
 * Unchecked exception carrying only a message; callers need not declare it.
 */
package nut.java.portable.lib.common.lite.lite.exception;

public class NutLockAcquisitionException extends RuntimeException {

    public NutLockAcquisitionException(String message) {
        super(message);
    }
}
