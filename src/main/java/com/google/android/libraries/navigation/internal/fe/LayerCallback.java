/*
 * Render listener that turns each result into a feature tap. On each result it reads the bound
 * layer's current position, builds a FeatureResult through the callback factory, and passes it to
 * the tap dispatcher.
 */
package com.google.android.libraries.navigation.internal.fe;

import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.mapevents.FeatureFactory;
import com.google.android.libraries.navigation.internal.mapevents.FeatureResult;
import com.google.android.libraries.navigation.internal.mapevents.MapTapDispatcher;
import com.google.android.libraries.navigation.internal.render2.LayerElement;
import com.google.android.libraries.navigation.internal.render2.ListenerAdapter;

/**
 * A render callback that reports the layer's position to the registered target.
 */
final class LayerCallback extends ListenerAdapter {
    private final DotLayer layer;
    private final FeatureFactory callback;
    private final EventBus2 eventBus;
    private final MapTapDispatcher target;

    private final void notifyListener() {
        FeatureFactory callback = this.callback;
        // The tap is not fired when either the callback or the eventBus is null.
        if (callback == null) {
            return;
        }
        EventBus2 eventBus = this.eventBus;
        if (eventBus == null) {
            return;
        }
        // The position is read when the result arrives, not when the callback is bound, so it
        // reflects the latest updateTransform.
        FeatureResult featureClick = callback
            .create(DotLayer.getFeatures(this.layer).a().getLayer()
                .position, null);
        target.fireFeatureTap(featureClick);
    }

    @Override
    public final void onResult(Object obj) {
        // The cast throws ClassCastException if the result is not a LayerElement.
        LayerElement elem = (LayerElement) obj;
        notifyListener();
    }

    LayerCallback(
            DotLayer layer,
            FeatureFactory callback,
            EventBus2 eventBus,
            MapTapDispatcher target) {
        super();
        this.layer = layer;
        this.callback = callback;
        this.eventBus = eventBus;
        this.target = target;
    }
}
