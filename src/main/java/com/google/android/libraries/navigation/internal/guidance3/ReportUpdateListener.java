/*
 * Registry callback that, for each RoutePrompt payload, replaces the owning tracker's current
 * entry with the prompt's route position and timestamp. Any other payload is ignored.
 */
package com.google.android.libraries.navigation.internal.guidance3;

import com.google.android.libraries.navigation.internal.callbacks.Callback2;
import com.google.android.libraries.navigation.internal.callbacks.CallbackEvent;
import com.google.android.libraries.navigation.internal.prompts.PromptBase;
import com.google.android.libraries.navigation.internal.prompts.RoutePrompt;

final class ReportUpdateListener implements Callback2<PromptBase> {
    @Override
    public final void onEvent(CallbackEvent<PromptBase> event) {
        PromptBase prompt = event.getPayload();
        if (prompt instanceof RoutePrompt) {
            RoutePrompt alert = (RoutePrompt) prompt;
            // Writes the field directly, so unlike setToken it keeps the pending report and the
            // last accepted timestamp.
            this.owner.currentReport = new HistoryEntry(alert.route.position, alert.timestamp);
        }
    }

    ReportUpdateListener(HistoryTokenTracker owner) {
        this.owner = owner;
    }

    private final HistoryTokenTracker owner;
}
