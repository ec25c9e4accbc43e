/*
 * Groups a NavigationMode, a TravelMode2 and a NavSession into one object whose three fields are
 * final and set only by the constructor.
 */
package com.google.android.libraries.navigation.internal.routing11;

import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.navsession.NavSession;
import com.google.android.libraries.navigation.internal.routemodel.NavigationMode;

public final class RouteSnapshot {
    public final NavSession session;

    /** The current routing state. */
    public final NavigationMode state;

    /**
     * The current route information.
     */
    public final TravelMode2 routeInfo;

    /**
     * The state argument is stored as given and never compared with the session's own mode field,
     * so the two can differ.
     */
    public RouteSnapshot(NavigationMode state, TravelMode2 routeInfo, NavSession session) {
        this.state = state;
        this.routeInfo = routeInfo;
        this.session = session;
    }
}
