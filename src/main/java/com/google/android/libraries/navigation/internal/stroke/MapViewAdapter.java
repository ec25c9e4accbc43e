/*
 * Adapts a view wrapper to EventParamsFactory. The view size is read from the wrapped view, and
 * camera animation is handed to its camera controller. getViewState takes the current MapState,
 * has the controller apply its constraints to a builder copy of the position, and writes the
 * result back only when the controller returns true.
 */
package com.google.android.libraries.navigation.internal.stroke;

import android.animation.TimeInterpolator;

import com.google.android.libraries.navigation.internal.camera.CameraPosition2;
import com.google.android.libraries.navigation.internal.camera.CameraPositionBuilder;
import com.google.android.libraries.navigation.internal.camera2.EventParamsFactory;
import com.google.android.libraries.navigation.internal.camera2.MapState;

final class MapViewAdapter implements EventParamsFactory {
    private final JsonUtils mapView;

    MapViewAdapter(JsonUtils mapView) {
        this.mapView = mapView;
    }

    @Override // com.google.android.libraries.navigation.internal.camera2.EventParamsFactory
    public final int getHeight() {
        return this.mapView.view.getHeight();
    }

    @Override // com.google.android.libraries.navigation.internal.camera2.EventParamsFactory
    public final int getWidth() {
        return this.mapView.view.getWidth();
    }

    @Override // com.google.android.libraries.navigation.internal.camera2.EventParamsFactory
    public final MapState getViewState() {
        // setPosition is applied to the object the provider returned, not to a newly created
        // state.
        MapState state = this.mapView.stateProvider.getMapState();
        CameraPositionBuilder cameraPosition = CameraPosition2.toBuilder(state.getPosition());
        // When applyConstraints returns false, the state keeps its original position and the built
        // builder is discarded.
        if (this.mapView.cameraController.applyConstraints(cameraPosition)) {
            state.setPosition(cameraPosition.build());
        }
        return state;
    }

    @Override // com.google.android.libraries.navigation.internal.camera2.EventParamsFactory
    public final void animateTo(CameraPosition2 cameraPosition, int duration, TimeInterpolator timeInterpolator) {
        this.mapView.cameraController.animateTo(cameraPosition, duration, timeInterpolator);
    }
}
