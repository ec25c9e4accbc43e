/*
 * Callbacks signalling when a route transfer starts and when it ends.
 */
package com.google.android.libraries.navigation.internal.speech;

public interface RouteListener {
    void onTransferEnded();

    void onTransferStarted();
}
