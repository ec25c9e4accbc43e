/*
 * Receives each parsed snapping trace that SnappingTraceReporter delivers.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.actions.RecoveryAckMessage;

public interface TraceCallback {
    void onTraceReady(RecoveryAckMessage trace);
}
