/*
 * Mutable ConfigMarker with two public non-final fields, a RouteList and an AlertSettings; with no
 * declared constructor both start null and are set directly by callers.
 */
package com.google.android.libraries.navigation.internal.busevents;

import com.google.android.libraries.navigation.internal.guidance2.AlertSettings;
import com.google.android.libraries.navigation.internal.routing4.RouteList;
import com.google.android.libraries.navigation.internal.markers.ConfigMarker;

public final class RouteInfoHolder implements ConfigMarker {
    public RouteList routeInfo;
    public AlertSettings routeStep;
}
