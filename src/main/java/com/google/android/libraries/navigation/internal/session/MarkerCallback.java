/*
 * Turns the result delivered for one placed marker overlay into a MarkerTapEvent. The event
 * carries the marker's span and position and is posted on the owning MarkerManager's event bus,
 * which is reached through that manager's static accessor.
 */
package com.google.android.libraries.navigation.internal.session;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.eventbus.MarkerTapEvent;
import com.google.android.libraries.navigation.internal.markers.RouteSpan;
import com.google.android.libraries.navigation.internal.renderer.CallbackBase;
import com.google.android.libraries.navigation.internal.renderer.UserInfoApi;

final class MarkerCallback extends CallbackBase {
    private final MarkerManager owner;
    private final RouteSpan marker;
    private final IntPoint3 position;

    MarkerCallback(MarkerManager owner, IntPoint3 position, RouteSpan marker) {
        this.owner = owner;
        this.position = position;
        this.marker = marker;
    }

    @Override
    public final void onResult(Object result) {
        UserInfoApi userInfo = (UserInfoApi) result;
        notifyUpdate();
    }

    private final void notifyUpdate() {
        // The position is the one captured when MarkerManager.createMarker built the overlay; it
        // is not recomputed from the span.
        MarkerManager.resourceHelperOf(this.owner).post(new MarkerTapEvent(this.position, this.marker));
    }
}
