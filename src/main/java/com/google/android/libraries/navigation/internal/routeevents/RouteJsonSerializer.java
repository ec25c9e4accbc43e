/*
 * Renders route state as a JSON object named "routes". It always includes selectedRoute, and
 * includes latlngs, waypoints and travelMode only when their fields are non-null. Each
 * PathSegments is decoded into points through Polyline. Every point becomes two numbers with seven
 * decimals, its x then its y converted to degrees, joined by ", ", and segments are separated by
 * "; ".
 */
package com.google.android.libraries.navigation.internal.routeevents;

import android.text.TextUtils;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.json.AbstractJsonProvider;
import com.google.android.libraries.navigation.internal.json.JsonObject;
import com.google.android.libraries.navigation.internal.json.JsonProvider;
import com.google.android.libraries.navigation.internal.json.JsonValue;
import com.google.android.libraries.navigation.internal.log.Logger2;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos.PathSegments;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Renders route information into a {@link JsonObject}.
 */
public final class RouteJsonSerializer extends AbstractJsonProvider implements JsonProvider {

  private static final Logger2 logger = Logger2.forName(
    "com/google/android/libraries/navigation/internal/ua/e");

  private TravelMode2 travelMode;
  private int selectedRoute;
  private List<PathSegments> latLngs;
  private List<IntPoint3> waypoints;

  public RouteJsonSerializer() {
  }

  @Override
  public final JsonValue toJson() {


    JsonObject json = new JsonObject(getName())
      .put("selectedRoute", selectedRoute);

    // A null list omits the key entirely rather than writing an empty string.
    List<PathSegments> segmentsList = latLngs;
    if (segmentsList != null) {
      json.put("latlngs", joinLatLngs(segmentsList));
    }

    List<IntPoint3> waypointList = waypoints;
    if (waypointList != null) {
      json.put("waypoints", joinWaypoints(waypointList));
    }

    TravelMode2 travel = this.travelMode;
    if (travel != null) {
      json.put("travelMode", travel.value);
    }

    return json;
  }

  /**
   * Example: two segments of one point each give "x1, y1; x2, y2", so a consumer splits on "; "
   * first and then on ", ".
   */
  private static String joinLatLngs(List<PathSegments> segmentsList) {
    final List<String> segmentOutputs = new ArrayList<>();

    for (PathSegments segment : segmentsList) {
      List<IntPoint3> output = Polyline.fromSegments(segment).getPoints();


      segmentOutputs.add(joinWaypoints(output));
    }

    return TextUtils.join("; ", segmentOutputs);
  }

  private static String joinWaypoints(List<IntPoint3> waypoints) {
    final List<String> latLngOutputs = new ArrayList<>();

    for (IntPoint3 waypoint : waypoints) {
      // Locale.US forces a period as the decimal separator; a device locale that uses commas would
      // otherwise clash with the ", " delimiter.
      latLngOutputs.add(String.format(Locale.US, "%.7f", IntPoint3.xToDegrees(waypoint.x)));
      latLngOutputs.add(String.format(Locale.US, "%.7f", IntPoint3.yToDegrees(waypoint.y)));
    }

    return TextUtils.join(", ", latLngOutputs);
  }

  @Override
  public final String getName() {
    return "routes";
  }

  @Override
  public final boolean isEnabled() {
    return true;
  }

  @Override public final String getPayload() {
    return null;
  }
}
