/*
 * Declares geometry queries over a route: the center and bounds of the whole route, a position at
 * a fraction along it, and the index, location and bounds of each leg, plus a check that any
 * content exists.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.geo.mapcore.api.model.GeoBounds;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.navigation.internal.positions.RoutePosition;

public interface RouteGeometry {
   int indexOfStep(Origin leg);

   Polyline getCenter();

   Polyline getLatLngAt(double latitude, double longitude);

   RoutePosition getPointAtFraction(double fraction);

   RoutePosition getStepLocation(Origin leg);

   IntPoint3 getStepBounds(Origin leg);

   GeoBounds getBounds();

   boolean hasContent();
}
