/*
 * Unchecked exception that wraps a future's failure cause under a fixed message.
 */
package com.google.android.libraries.navigation.internal.concurrent;

final class GmmFutureException extends RuntimeException {
    public GmmFutureException(Throwable ex) {
        super("GmmFutures unexpectedly failed", ex);
    }
}
