/*
 * Checked exception with a message and, through the second constructor, an underlying cause.
 */
package com.google.android.libraries.navigation.internal.i;

public final class BufferException extends Exception {
    public static final long serialVersionUID = 1L;

    public BufferException(String message) {
        super(message);
    }

    public BufferException(String message, Throwable cause) {
        super(message, cause);
    }
}
