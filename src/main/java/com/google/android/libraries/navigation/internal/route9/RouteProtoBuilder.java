/*
 * Builds a travel-mode settings proto from a list of stops and a trip request. create fills the
 * route settings with the stop count and a navigation options message, then stores the built route
 * settings inside the outer message. navigationOptions turns the request's route options into a
 * travel mode and copies two preference flags and the timestamp. Before each field write, every
 * builder is given o() when b.y() is false, and the message is read again from b, so no write goes
 * to a stale reference.
 */
package com.google.android.libraries.navigation.internal.route9;

import com.google.android.libraries.navigation.internal.guidance2.ae;
import com.google.android.libraries.navigation.internal.guidance2.cr_2;
import com.google.android.libraries.navigation.internal.directions.w_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.messages6.et_2;
import com.google.android.libraries.navigation.internal.routing4.bt_2;

import java.util.List;

/** Static utility methods for building route settings protos from requests. */
public final class RouteProtoBuilder {
  public static com.google.android.libraries.navigation.internal.tj.a_2.a_3 create(List<bt_2> to,
      et_2.f tripRequest, long timestamp) {
    ap_2.b_2 routeSettingsBuilder =
        (com.google.android.libraries.navigation.internal.tj.a_2.c_2.a_3)
            com.google.android.libraries.navigation.internal.tj.a_2.c_2.a.o();
    // Only the number of stops is stored; the stops themselves are not read.
    int size = to.size();
    if (!routeSettingsBuilder.b.y()) {
      routeSettingsBuilder.o();
    }
    com.google.android.libraries.navigation.internal.tj.a_2.c_2 routeSettings =
        (com.google.android.libraries.navigation.internal.tj.a_2.c_2) routeSettingsBuilder.b;
    // Bit 1 marks field c as set and bit 2 below marks d; OR keeps the bits already set.
    routeSettings.b |= 1;
    routeSettings.c = size;
    com.google.android.libraries.navigation.internal.tj.a_2.b_2 options =
        navigationOptions(tripRequest, timestamp);
    if (!routeSettingsBuilder.b.y()) {
      routeSettingsBuilder.o();
    }
    routeSettings =
        (com.google.android.libraries.navigation.internal.tj.a_2.c_2) routeSettingsBuilder.b;
    routeSettings.d = options;
    routeSettings.b |= 2;
    // m() yields the finished route settings, which become field c of the outer message, with bit
    // 1 set.
    com.google.android.libraries.navigation.internal.tj.a_2.c_2 builtRouteSettings =
        (com.google.android.libraries.navigation.internal.tj.a_2.c_2) routeSettingsBuilder.m();

    ap_2.b_2 travelModeSettingsBuilder =
        (com.google.android.libraries.navigation.internal.tj.a_2.a_3.a_4)
            com.google.android.libraries.navigation.internal.tj.a_2.a_3.a.o();
    if (!travelModeSettingsBuilder.b.y()) {
      travelModeSettingsBuilder.o();
    }
    com.google.android.libraries.navigation.internal.tj.a_2.a_3 travelModeSettings =
        (com.google.android.libraries.navigation.internal.tj.a_2.a_3) travelModeSettingsBuilder.b;
    travelModeSettings.c = builtRouteSettings;
    travelModeSettings.b |= 1;
    return (com.google.android.libraries.navigation.internal.tj.a_2.a_3)
        travelModeSettingsBuilder.m();
  }

  private static com.google.android.libraries.navigation.internal.tj.a_2.b_2.b_3 toTravelMode(
      w_2 travelMode) {
    // The mapping goes by the ordinal position of w_2, so reordering its constants changes the
    // result. Ordinals 0, 1, 2, 5 and 9 have cases, and every other ordinal gives
    // TRAVEL_MODE_UNDEFINED.
    switch (travelMode.ordinal()) {
      case 0:
        return com.google.android.libraries.navigation.internal.tj.a_2.b_2.b_3.DRIVE;
      case 1:
        return com.google.android.libraries.navigation.internal.tj.a_2.b_2.b_3.BICYCLE;
      case 2:
        return com.google.android.libraries.navigation.internal.tj.a_2.b_2.b_3.WALK;
      case 9:
        return com.google.android.libraries.navigation.internal.tj.a_2.b_2.b_3.TAXICAB;
      case 5:
        return com.google.android.libraries.navigation.internal.tj.a_2.b_2.b_3.TWO_WHEELER;
      default:
        return com.google.android.libraries.navigation.internal.tj.a_2.b_2.b_3.TRAVEL_MODE_UNDEFINED;
    }
  }


  private static com.google.android.libraries.navigation.internal.tj.a_2.b_2 navigationOptions(
      et_2.f tripRequest, long timestamp) {
    ap_2.b_2 navigationOptionsBuilder =
        (com.google.android.libraries.navigation.internal.tj.a_2.b_2.a_3)
            com.google.android.libraries.navigation.internal.tj.a_2.b_2.a.o();
    cr_2 routeOptions = tripRequest.f_2;
    // A null f_2 falls back to cr_2.a. When w_2.a returns null for the code, MIXED is mapped in
    // its place.
    w_2 requestedMode = w_2.a((routeOptions == null ? cr_2.a : routeOptions).c);
    // Unknown modes are treated as mixed.
    com.google.android.libraries.navigation.internal.tj.a_2.b_2.b_3 travelMode =
        toTravelMode(requestedMode == null ? w_2.MIXED : requestedMode);
    if (!navigationOptionsBuilder.b.y()) {
      navigationOptionsBuilder.o();
    }
    com.google.android.libraries.navigation.internal.tj.a_2.b_2 options =
        (com.google.android.libraries.navigation.internal.tj.a_2.b_2) navigationOptionsBuilder.b;
    // The enum's g value is stored, not the enum itself, with presence bit 1.
    options.c = travelMode.g;
    options.b |= 1;

    ae preferences = tripRequest.h;
    // A null h falls back to ae.a for both flags. Its d goes into field d with bit 2, and its c
    // goes into field e with bit 4.
    boolean firstFlag = (preferences == null ? ae.a : preferences).d;
    if (!navigationOptionsBuilder.b.y()) {
      navigationOptionsBuilder.o();
    }
    options =
        (com.google.android.libraries.navigation.internal.tj.a_2.b_2) navigationOptionsBuilder.b;
    options.b |= 2;
    options.d = firstFlag;

    boolean secondFlag = (preferences == null ? ae.a : preferences).c;
    if (!navigationOptionsBuilder.b.y()) {
      navigationOptionsBuilder.o();
    }
    options =
        (com.google.android.libraries.navigation.internal.tj.a_2.b_2) navigationOptionsBuilder.b;
    options.b |= 4;
    options.e = secondFlag;

    if (!navigationOptionsBuilder.b.y()) {
      navigationOptionsBuilder.o();
    }
    options =
        (com.google.android.libraries.navigation.internal.tj.a_2.b_2) navigationOptionsBuilder.b;
    // Bit 8 marks field f, which holds the timestamp unchanged.
    options.b |= 8;
    options.f = timestamp;
    return (com.google.android.libraries.navigation.internal.tj.a_2.b_2)
        navigationOptionsBuilder.m();
  }
}
