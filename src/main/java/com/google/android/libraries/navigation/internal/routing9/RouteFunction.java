/*
 * Async step that, once a location state arrives, starts a route calculation for a fixed session
 * id and returns the calculator's future as its own result.
 */
package com.google.android.libraries.navigation.internal.routing9;

import com.google.android.libraries.navigation.internal.concurrent.AsyncFunction;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.locationstate.LocationStateHolder;

public final class RouteFunction implements AsyncFunction {
    private RouteCalculator source;
    private long sessionId;

    public RouteFunction(RouteCalculator source, long sessionId) {
        this.source = source;
        this.sessionId = sessionId;
    }

    @Override // com.google.android.libraries.navigation.internal.concurrent.AsyncFunction
    public final ListenableFuture apply(Object input) throws Exception {
        LocationStateHolder locationStateHolder = (LocationStateHolder) input;
        // The location state is cast only to check its type; the calculation depends on the stored
        // sessionId alone.
        return this.source.calculate(this.sessionId);
    }
}
