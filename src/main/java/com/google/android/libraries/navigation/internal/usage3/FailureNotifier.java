/*
 * Runnable that marks a usage call's future as failed, passing it what
 * NetworkExceptionClassifier.classify returns for the stored Cronet exception rather than the
 * exception itself; both are fixed at construction.
 */
package com.google.android.libraries.navigation.internal.usage3;

import org.chromium.net.CronetException;

import com.google.android.libraries.navigation.internal.cronetupload.NetworkExceptionClassifier;

final class FailureNotifier implements Runnable {
    private final UsageCall.Callback request;
    private final CronetException exception;

    @Override
    public final void run() {
        this.request.future.failed(NetworkExceptionClassifier.classify(this.exception));
    }

    FailureNotifier(UsageCall.Callback request2, CronetException exception2) {
        this.request = request2;
        this.exception = exception2;
    }
}
