/*
 * Counts each received broadcast in the controller's BROADCAST_RECEIVED counter. It then asks
 * ResumeController to resume on the controller's executor.
 */
package com.google.android.libraries.navigation.internal.tz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.navigation.internal.metrics2.CounterMetric;
import com.google.android.libraries.navigation.internal.metrics.ProviderKeys;

final class ResumeReceiver extends BroadcastReceiver {
    private final ResumeController controller;

    ResumeReceiver(ResumeController controller) {
        this.controller = controller;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        ((CounterMetric) ResumeController.getMetrics(this.controller).get(ProviderKeys.BROADCAST_RECEIVED)).increment();
        // Resuming runs on the executor instead of the receiver's thread, and every broadcast
        // leads to the same call with null, null, false, false, whatever the intent holds.
        ResumeController.getExecutor(this.controller).execute(() -> ResumeController.resume(this.controller, null, null, false, false));
    }
}
