/*
 * Turns a DirectionsRequest into a DocklessBikesharingResult by filling a StepBuilder from the
 * request's fields. convert() first passes RouteValidator's verdict on the whole request to
 * av_2.a. It then converts the options sub-message into a routing4 RouteRequest, which becomes the
 * builder's origin and the shared context when BikesharingVehicleConverter.fromProto turns the
 * destination and each waypoint into BikesharingVehicle values.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.collect.dt_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.guidance2.DirectionsRequest;
import com.google.android.libraries.navigation.internal.guidance2.NavCue;
import com.google.android.libraries.navigation.internal.directions.TravelOptions;
import com.google.android.libraries.navigation.internal.routing4.RouteRequest;
import com.google.android.libraries.navigation.internal.routing4.RouteValidator;

import java.util.List;

/**
 * Converts a {@link DirectionsRequest} proto to a {@link DocklessBikesharingResult}.
 */
public final class RouteConverter {

  private final BikesharingVehicleConverter step;

  public RouteConverter(BikesharingVehicleConverter step) {
    this.step = step;
  }

  public final DocklessBikesharingResult convert(DirectionsRequest directionsRequest, String string,
      WalkWaypoint waypoint) {
    av_2.a(RouteValidator.isValid(directionsRequest));
    int flag;
    RouteRequest routeRequest;
    // Missing sub-messages, here and for destination and origin below, are replaced by their
    // DEFAULT_INSTANCE, so later field reads never see null.
    com.google.android.libraries.navigation.internal.guidance2.RouteRequest options = directionsRequest.options;
    if (options == null) {
      options = com.google.android.libraries.navigation.internal.guidance2.RouteRequest.DEFAULT_INSTANCE;
    }
    routeRequest = RouteRequest.fromProto(options);
    StepBuilder builder = new DocklessBikesharingResultBuilderImpl().setOrigin(routeRequest);
    NavCue destination = directionsRequest.destination;
    if (destination == null) {
      destination = NavCue.DEFAULT_INSTANCE;
    }
    TravelOptions travelOptions = directionsRequest.origin;
    if (travelOptions == null) {
      travelOptions = TravelOptions.DEFAULT_INSTANCE;
    }
    StepBuilder stepBuilder = builder.setRoute(
        BikesharingVehicleConverter.fromProto(routeRequest, destination)).setSteps(buildSteps(routeRequest, directionsRequest.waypoints)).setTravelMode(travelOptions).setWaypoint(waypoint).setLabel(string).setUrl(directionsRequest.language);
    // The last three fields are copied only when their flags bit is set: 16 for note, 4 for label
    // and 64 for region. For example, flags = 20 (16 | 4) sets id and title but leaves subtitle
    // unset.
    flag = directionsRequest.flags & 16;
    if ((flag != 0 ? 1 : 0) != 0) {
      stepBuilder.setId(directionsRequest.note);
    }
    flag = directionsRequest.flags & 4;
    if ((flag != 0 ? 1 : 0) != 0) {
      stepBuilder.setTitle(directionsRequest.label);
    }
    flag = directionsRequest.flags & 64;
    if ((flag != 0 ? 1 : 0) != 0) {
      stepBuilder.setSubtitle(directionsRequest.region);
    }
    return stepBuilder.build();

  }

  /**
   * Keeps only the cues that RouteValidator accepts, converts each against the same RouteRequest
   * and keeps list order; an empty list, or one with no valid cue, gives a result with nothing
   * added.
   */
  private final eb_2<BikesharingVehicle> buildSteps(RouteRequest routeRequest, List<NavCue> list) {
    dt_2 builder = eb_2.a(list.size());
    for (NavCue navCue : list) {
      if (RouteValidator.isValid(navCue)) {
        builder.a(BikesharingVehicleConverter.fromProto(routeRequest, navCue));
      }
    }
    return (eb_2) builder.a();
  }
}
