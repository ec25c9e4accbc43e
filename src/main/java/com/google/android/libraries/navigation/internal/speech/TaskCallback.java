/*
 * Adapts TrafficSource state-change callbacks into calls to onPolicyChanged on the PromptPlayer2
 * it holds. Every state change is forwarded, with no filtering and no arguments.
 */
package com.google.android.libraries.navigation.internal.speech;

import com.google.android.libraries.navigation.internal.voice2.TrafficSource;

final class TaskCallback implements TrafficSource.StateCallback {
    private final PromptPlayer2 controller;

    TaskCallback(PromptPlayer2 controller) {
        this.controller = controller;
    }

    @Override // com.google.android.libraries.navigation.internal.voice2.TrafficSource.StateCallback
    public final void onStateChanged() {
        this.controller.onPolicyChanged();
    }
}
