/*
 * Runnable that reports a failed project-properties fetch by calling onNoResult on the listener it
 * was built with when an executor runs it.
 */
package com.google.android.libraries.navigation.internal.projectproperties;

import com.google.android.libraries.navigation.internal.network.RequestStatus;

/** Runnable to notify about a no-result. */
public final class ListenerNotifier implements Runnable {
    private ProjectPropertiesListener listener;

    private RequestStatus result;

    @Override
    public void run() {
        listener.onNoResult();
    }

    public ListenerNotifier(ProjectPropertiesListener listener, RequestStatus result) {
        this.listener = listener;
        this.result = result;
    }
}
