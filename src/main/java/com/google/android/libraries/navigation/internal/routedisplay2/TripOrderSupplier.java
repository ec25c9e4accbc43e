/*
 * Supplies RouteRenderer's trip order on demand. Each get call resolves it again from the owner's
 * override or from the owner's current route, so later changes to either are seen.
 */
package com.google.android.libraries.navigation.internal.routedisplay2;

import com.google.android.libraries.navigation.internal.common.Supplier;
import com.google.android.libraries.navigation.internal.callout.TimeOrDistance;

final class TripOrderSupplier implements Supplier {
    private final RouteRenderer route;

    private TimeOrDistance getTripOrder() {
        return route.tripOrderFor(route.route);
    }

    TripOrderSupplier(RouteRenderer tripOrder) {
        route = tripOrder;
    }

    /**
     * Raw Supplier, so the result is typed Object, but it is always a TimeOrDistance from
     * tripOrderFor.
     */
    @Override
    public final Object get() {
        return getTripOrder();
    }
}
