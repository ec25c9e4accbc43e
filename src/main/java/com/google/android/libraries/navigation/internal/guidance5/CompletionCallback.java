/*
 * Callback run when a sent event finishes or its retries run out.
 */
package com.google.android.libraries.navigation.internal.guidance5;

public interface CompletionCallback {
    void onComplete();
}
