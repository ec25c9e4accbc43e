/*
 * Bridges the EventObserver callback to a MapController: each handleEvent call hands its
 * RequestBuilder2 straight to the controller's onEvent, and the adapter keeps no state of its own.
 */
package com.google.android.libraries.navigation.internal.adapters;

import com.google.android.libraries.navigation.internal.request.RequestBuilder2;
import com.google.android.libraries.navigation.internal.route.MapController;

public final class EventObserverAdapter implements com.google.android.libraries.navigation.internal.observers.EventObserver {
    private final MapController delegate;

    /**
     * The controller is stored without a null check, so a null one fails only when the first event
     * arrives.
     */
    public EventObserverAdapter(MapController mapController) {
        this.delegate = mapController;
    }

    @Override // com.google.android.libraries.navigation.internal.observers.EventObserver
    public final void handleEvent(RequestBuilder2 requestBuilder2) {
        this.delegate.onEvent(requestBuilder2);
    }
}
