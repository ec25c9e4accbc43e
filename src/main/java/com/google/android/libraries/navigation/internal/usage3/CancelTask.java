/*
 * Runnable that cancels a usage call's future, passing true so that a task already running may be
 * interrupted.
 */
package com.google.android.libraries.navigation.internal.usage3;

final class CancelTask implements Runnable {
    private final UsageCall.Callback request;

    @Override
    public final void run() {
        this.request.future.cancel(true);
    }

    CancelTask(UsageCall.Callback request2) {
        this.request = request2;
    }
}
