/*
 * Declares read access to one route's data: polylines and coordinates at an index or between two
 * indices, the origin, traffic events, geometry and the Route itself, plus checks for steps,
 * traffic and multiple legs.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.geo.mapcore.api.model.Coordinate;
import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.messages6.IncidentProto;

public interface RouteSource {
   Polyline getLatLngAt(int index);

   Coordinate getPointAt(int index);

   Polyline getLatLngBetween(int start, int end);

   Coordinate getPointBetween(int start, int end);

   Coordinate getOrigin();

   eb_2<IncidentProto.TrafficEvent> getTrafficEvents();

   RouteGeometry getGeometry();

   Route getRoute();

   boolean hasSteps();

   boolean hasTraffic();

   boolean isMultiLeg();
}
