package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.geo.mapcore.renderer.GlEnvironment;
import com.google.android.libraries.navigation.internal.camera2.MapState;

/**
 * Pairs a renderer object with a map state.
 */
final class LabelRenderPair {
    public final GlEnvironment renderer;
    public final MapState layer;

    // Creates a renderer/layer binding record.
    LabelRenderPair(GlEnvironment renderer, MapState layer) {
        // Both references are stored as given, with no null checks or copies.
        this.renderer = renderer;
        this.layer = layer;
    }
}
