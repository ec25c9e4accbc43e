/*
 * Describes one state of a directions load: the attempt count, the status, the stored result, a
 * route snapshot, and the cached, pending and ready flags. Derived checks for the travel mode and
 * for busy or failed states read these fields. New states come from a StateBuilder, either fresh
 * through initial() or copied from an existing state through toBuilder().
 */
package com.google.android.libraries.navigation.internal.loading;

import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.messages4.DefaultMessage;
import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;
import com.google.android.libraries.navigation.internal.network.RequestStatus;
import com.google.android.libraries.navigation.internal.results.RouteResult;
import com.google.android.libraries.navigation.internal.routing4.DirectionsStorageItem;
import com.google.android.libraries.navigation.internal.state.LoadableState;

abstract class LoadState implements LoadableState {
    /**
     * True only when the route result has parking session details and they are enabled; when the
     * details are null the answer is false.
     */
    static boolean hasHeldPage(RouteResult routeResult) {
        ParkingSessionDetails parkingSessionDetails = routeResult.parkingSessionDetails;
        if (parkingSessionDetails != null) {
            return parkingSessionDetails.enabled;
        }
        return false;
    }

    /**
     * The starting state has attempt zero, status INITIALIZING and all three flags false; result,
     * mode and request are not set here.
     */
    static LoadState initial() {
        return new LoadStateBuilderImpl().setAttempt(0).setStatus(LoadStatus.INITIALIZING).setCached(false).setReady(false).setPending(false).build();
    }

    abstract int getAttempt();

    abstract LoadStatus getStatus();

    public abstract DirectionsStorageItem getResult();

    public abstract RouteResult getSnapshot();

    public abstract RequestStatus getRequest();

    public abstract DefaultMessage getProgress();

    abstract ParkingSessionDetails getMeta();

    public abstract RoutingProtos.NavigationPlan getMode();

    abstract boolean isCached();

    abstract boolean isPending();

    public abstract boolean isReady();

    abstract StateBuilder toBuilder();

    /**
     * Uses the stored result's travel mode first and falls back to the snapshot's; it returns null
     * when neither is present.
     */
    public final TravelMode2 getPayload() {
        DirectionsStorageItem result = getResult();
        if (result != null) {
            return result.getTravelMode();
        }
        RouteResult snapshot = getSnapshot();
        if (snapshot != null) {
            return snapshot.getTravelMode();
        }
        return null;
    }

    /**
     * A cached state counts as busy whatever its status, not only while it is LOADING.
     */
    public final boolean isBusy() {
        return getStatus() == LoadStatus.LOADING || isCached();
    }

    /**
     * An ERROR counts as a failure only when the state is neither cached nor pending, so ERROR
     * with pending set to true is not failed.
     */
    public final boolean isFailed() {
        return getStatus() == LoadStatus.ERROR && !isCached() && !isPending();
    }
}
