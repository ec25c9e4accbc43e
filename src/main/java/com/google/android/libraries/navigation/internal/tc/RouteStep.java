/*
 * Accepts a RouteList in its constructor but keeps no fields, so its instances carry no state.
 */
package com.google.android.libraries.navigation.internal.tc;

import com.google.android.libraries.navigation.internal.enumcheck.RouteList;

public final class RouteStep {
    public RouteStep(RouteList routeList) {
    }
}
