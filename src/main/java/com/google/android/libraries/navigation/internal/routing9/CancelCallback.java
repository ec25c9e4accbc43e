/*
 * Future callback that, once a location update future succeeds, calls onProgressStart on the held
 * progress listener; a failed future leaves the listener untouched.
 */
package com.google.android.libraries.navigation.internal.routing9;

import com.google.android.libraries.navigation.internal.concurrent.FutureCallback;
import com.google.android.libraries.navigation.internal.locationupdate.LocationUpdate2;
import com.google.android.libraries.navigation.internal.routing6.ProgressListener;

final class CancelCallback implements FutureCallback {
    /**
     * Listener set at construction and never replaced; each successful callback calls it once,
     * through release.
     */
    private final ProgressListener subscription;

    CancelCallback(ProgressListener progressListener) {
        this.subscription = progressListener;
    }

    @Override // com.google.android.libraries.navigation.internal.concurrent.FutureCallback
    public final void onSuccess(Object result) {
        // The cast checks the result type, so a future of another type fails here with
        // ClassCastException before the listener is called.
        LocationUpdate2 locationUpdate2 = (LocationUpdate2) result;
        release();
    }

    @Override // com.google.android.libraries.navigation.internal.concurrent.FutureCallback
    public final void onFailure(Throwable throwable) {
    }

    private final void release() {
        this.subscription.onProgressStart();
    }
}
