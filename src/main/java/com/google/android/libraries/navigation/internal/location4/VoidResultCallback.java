/*
 * Fused location callback for the older location request path: a location result completes the
 * task with null using its status, and a flush completion is forwarded to the wrapped
 * LocationCallback. In GoogleLocationManagerClient that callback is the LocationCallbackImpl,
 * whose flush handling deactivates its listener holder.
 */
package com.google.android.libraries.navigation.internal.location4;

import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.common.TaskCompletion;
import com.google.android.libraries.navigation.internal.location5.LocationCallback;
import com.google.android.libraries.navigation.internal.tasks.TaskSource;

final class VoidResultCallback extends FusedLocationCallbackStub {
    private final TaskSource resultCallback;
    private final LocationCallback callbackStub;

    @Override // com.google.android.libraries.navigation.internal.location4.FusedLocationCallbackStub
    public final void onFlushComplete() throws RemoteException {
        callbackStub.onFlushComplete();
    }

    @Override // com.google.android.libraries.navigation.internal.location4.FusedLocationCallbackStub
    public final void onLocationResult(LocationResult locationResult) {
        TaskCompletion.setResultOrException(locationResult.status, null, resultCallback);
    }
    VoidResultCallback(TaskSource taskSource, LocationCallback locationCallback) {
        resultCallback = taskSource;
        callbackStub = locationCallback;
    }
}
