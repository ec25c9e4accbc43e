/*
 * Launcher that never contacts a server. Each open call returns a future that has already failed
 * with a RuntimeException carrying the message given at construction, so callers see the error
 * through the usual future path.
 */
package com.google.android.libraries.navigation.internal.usage3;

import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.request.RequestParams;
import com.google.android.libraries.navigation.internal.startup.ServiceContext;
import com.google.android.libraries.navigation.internal.style.MessageLite;
import com.google.android.libraries.navigation.internal.transport.Launcher;

/** Launcher whose calls always fail with the given message. */
final class ErrorRpcProvider<S extends MessageLite> implements Launcher<S> {
    private final String message;

    ErrorRpcProvider(String message) {
        this.message = message;
    }

    @Override
    public ListenableFuture<S> open(ServiceContext context, RequestParams bundle) {
        // A new exception is built for every call.
        return FutureUtils.immediateFailedFuture(new RuntimeException(message));
    }
}
