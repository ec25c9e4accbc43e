package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.camera2.MapState;

/**
 * Immutable holder for the state required to run a single label placement pass.
 */
final class LabelPassEntry {
    public final MapState labelLayer;
    public final LabelPassHandle token;
    // Executes placement work asynchronously with cancel/wake controls.
    public final LabelPlacementTask runner;
    public final Runnable onDone;

    // Creates a pass entry with the specified state and completion callback.
    LabelPassEntry(MapState labelLayer, LabelPassHandle token, LabelPlacementTask runner, Runnable onDone) {
        // Only the fields are final. The layer, handle and runner are shared with the creator, not
        // copied, and the runner can still be woken or cancelled.
        this.labelLayer = labelLayer;
        this.token = token;
        this.runner = runner;
        this.onDone = onDone;
    }
}
