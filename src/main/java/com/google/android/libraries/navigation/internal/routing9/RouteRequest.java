/*
 * Holds a pending route response future together with a result listener; both fields are public
 * and final and are set once by the package-private constructor.
 */
package com.google.android.libraries.navigation.internal.routing9;

import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.route2.RouteResponse;
import com.google.android.libraries.navigation.internal.routing6.RouteResultListener;

final class RouteRequest {
    public final RouteResultListener errorListener;
    public final ListenableFuture<RouteResponse> future;
    RouteRequest(ListenableFuture<RouteResponse> listenableFuture, RouteResultListener errorListener) {
        this.future = listenableFuture;
        this.errorListener = errorListener;
    }
}
