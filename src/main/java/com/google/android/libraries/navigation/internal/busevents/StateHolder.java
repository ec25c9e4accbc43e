/*
 * Mutable ConfigMarker holding one RouteIdentityStub in a public field that starts null and
 * callers may reassign at any time.
 */
package com.google.android.libraries.navigation.internal.busevents;

import com.google.android.libraries.navigation.internal.markers.ConfigMarker;
import com.google.android.libraries.navigation.internal.routemodel.RouteIdentityStub;

public final class StateHolder implements ConfigMarker {
    public RouteIdentityStub state;
}
