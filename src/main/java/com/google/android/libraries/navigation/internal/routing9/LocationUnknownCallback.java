/*
 * Future callback on a location update future that reports LOCATION_UNKNOWN to the route listener
 * only when the future fails with a TimeoutException; successes and all other failures send no
 * status.
 */
package com.google.android.libraries.navigation.internal.routing9;

import com.google.android.libraries.navigation.internal.concurrent.FutureCallback;
import com.google.android.libraries.navigation.internal.locationupdate.LocationUpdate2;
import com.google.android.libraries.navigation.internal.routing6.RouteResultListener;
import com.google.android.libraries.navigation.internal.routing6.RouteStatus;

import java.util.concurrent.TimeoutException;

final class LocationUnknownCallback implements FutureCallback {
    private final RouteResultListener errorListener;

    LocationUnknownCallback(RouteResultListener listener) {
        this.errorListener = listener;
    }

    @Override // com.google.android.libraries.navigation.internal.concurrent.FutureCallback
    public final void onSuccess(Object result) {
        // The result is cast only to check its type; a success sends nothing to the listener.
        LocationUpdate2 locationUpdate2 = (LocationUpdate2) result;
    }

    @Override // com.google.android.libraries.navigation.internal.concurrent.FutureCallback
    public final void onFailure(Throwable throwable) {
        // Failures other than TimeoutException are ignored here, leaving the listener untouched.
        if (throwable instanceof TimeoutException) {
            this.errorListener.onStatus(RouteStatus.LOCATION_UNKNOWN);
        }
    }
}
