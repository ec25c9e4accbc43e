/*
 * Fluent builder for LoadState in which each setter returns the builder so that calls can chain,
 * and build() produces the state. Snapshot, progress and metadata have no setter here.
 */
package com.google.android.libraries.navigation.internal.loading;

import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;
import com.google.android.libraries.navigation.internal.network.RequestStatus;
import com.google.android.libraries.navigation.internal.routing4.DirectionsStorageItem;

abstract class StateBuilder {
    abstract LoadState build();

    /**
     * Sets the attempt counter, which initial() starts at zero.
     */
    abstract StateBuilder setAttempt(int i);

    abstract StateBuilder setCached(boolean z);

    abstract StateBuilder setMode(RoutingProtos.NavigationPlan navigationPlan);

    abstract StateBuilder setPending(boolean z);

    abstract StateBuilder setReady(boolean z);

    abstract StateBuilder setRequest(RequestStatus requestStatus);

    abstract StateBuilder setResult(DirectionsStorageItem directionsStorageItem);

    abstract StateBuilder setStatus(LoadStatus loadStatus);
}
