/*
 * Camera controller that passes its first four collaborators unchanged to CameraController and
 * keeps a CameraUpdateSink of its own. When the base class hands it a TimeFormatter binding in
 * configure, it adds that sink to the binding.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.camera2.CameraUpdateSink;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.camera2.TimeFormatter;
import com.google.android.libraries.navigation.internal.geometry3.ViewGeometry;
import com.google.android.libraries.navigation.internal.overlay5.CameraController;
import com.google.android.libraries.navigation.internal.ah.MapOverlay;
import com.google.android.libraries.navigation.internal.providers.DataProvider;
import com.google.android.libraries.navigation.internal.toasts.ToastManager;

public final class ControlEventBinder extends CameraController {

    /**
     * Only used in configure. Each configure call adds this same sink to whatever binding it
     * receives.
     */
    private final CameraUpdateSink callback;

    public ControlEventBinder(
            ToastManager toastManager,
            MapOverlay mapOverlay,
            DataProvider<MapState> mapStateProvider,
            ViewGeometry viewGeometry,
            CameraUpdateSink callback) {
        super(toastManager, mapOverlay, mapStateProvider, viewGeometry);
        this.callback = callback;
    }

    @Override
    protected final void configure(TimeFormatter binding) {
        binding.addUpdateSink(this.callback);
    }
}
