/*
 * An IllegalStateException that always carries one fixed message saying no instances are allowed.
 */
package com.adyen.threeds2.internal.exception;

public class NoConstructorException extends IllegalStateException {
    public NoConstructorException() {
        super("No instances allowed.");
    }
}
