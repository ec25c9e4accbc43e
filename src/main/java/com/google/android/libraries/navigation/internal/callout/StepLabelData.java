/*
 * Wraps a route for callout text. It extracts start and end point labels, choosing an icon
 * reference or plain text for each point, and builds a plate-restriction description from the
 * route legs. For bicycle routes only, it also supplies a restriction icon and summary text. The
 * polyline goes to SnapTarget; every other method here reads only the route.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.navigation.internal.base.EmptyMaybe;
import com.google.android.libraries.navigation.internal.base.Maybe;
import com.google.android.libraries.navigation.internal.collect.CollectionBuilder;
import com.google.android.libraries.navigation.internal.collect.FrozenList;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.guidance2.RouteStep;
import com.google.android.libraries.navigation.internal.guidance.StepDetails.Annotation.Group.Point2;
import com.google.android.libraries.navigation.internal.guidance2.TrafficRules;
import com.google.android.libraries.navigation.internal.platerestriction.AttributeField;
import com.google.android.libraries.navigation.internal.platerestriction.PlateRestriction;
import com.google.android.libraries.navigation.internal.platerestriction.PlateRestrictionUtil;
import com.google.android.libraries.navigation.internal.res.StringIds;
import com.google.android.libraries.navigation.internal.routeservice.TripUtil;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.routing4.RouteLegs;
import com.google.android.libraries.navigation.internal.styling.FifeImageReference4;
import com.google.android.libraries.navigation.internal.styling2.IncidentIcons;

import java.util.List;

/** Route data used for callout labels. */
public class StepLabelData extends SnapTarget {
  /**
   * Holds the Route argument, not the polyline; RouteStyleBase reads it directly for restriction
   * rules and legs.
   */
  public final Route step;

  public StepLabelData(Route route, Polyline step) {
    super(step);
    this.step = route;
  }

  /**
   * Returns the legs only for bicycle routes that have them; any other route, or a bicycle route
   * with null legs, gives an empty Maybe, which empties the icon and license lookups too.
   */
  private final Maybe<RouteLegs> findBicycleInfo() {
    Route route = this.step;
    RouteLegs legs = route.legs;
    if (legs != null && route.travelMode.equals(TravelMode2.BICYCLE)) {
      return Maybe.of(legs);
    }
    return (Maybe<RouteLegs>) (Maybe) EmptyMaybe.INSTANCE;
  }

  public final double getDistance() {
    return step.distanceMeters();
  }

  final Maybe<SerializableIdentifiable> getRestrictionIcon() {
    Maybe<RouteLegs> routePath = findBicycleInfo();
    if (routePath.isPresent()) {
      return TripUtil.getRestrictionIconResult(routePath.get().getLeg());
    }
    return (Maybe<SerializableIdentifiable>) (Maybe) EmptyMaybe.INSTANCE;
  }

  public final FrozenList<String> getStartLabels(boolean abbreviated) {
    return collectLabels(Point2.PointType2.START, abbreviated, step.points);
  }

  public final FrozenList<String> getEndLabels(boolean includeInlineImages) {
    return collectLabels(Point2.PointType2.END, includeInlineImages, step.points);
  }

  /**
   * Empty when the route has no legs. A restriction number not known to LicensePlateRestriction is
   * treated as UNKNOWN_LICENSE_PLATE_RESTRICTION, and the flag string is offered only when the
   * units apply to LICENSE_PLATE.
   */
  final Maybe<String> describeRestriction(Resources resources, PlateRestriction units) {
    RouteLegs legs = step.legs;
    if (legs == null) {
      return (Maybe<String>) (Maybe) EmptyMaybe.INSTANCE;
    }
    TrafficRules.LicensePlateRestriction restriction =
        TrafficRules.LicensePlateRestriction.forNumber(legs.route.licensePlateRestriction);
    if (restriction == null) {
      restriction = TrafficRules.LicensePlateRestriction.UNKNOWN_LICENSE_PLATE_RESTRICTION;
    }
    int noRestrictionText = StringIds.NO_RESTRICTION_TEXT;
    int restrictionUnit = StringIds.RESTRICTION_UNIT;
    int possibleRestrictionText = StringIds.POSSIBLE_RESTRICTION_TEXT;
    Maybe restrictionFlag =
        units.appliesTo(AttributeField.LICENSE_PLATE)
            ? Maybe.of(StringIds.RESTRICTION_FLAG_TEXT)
            : EmptyMaybe.INSTANCE;
    EmptyMaybe noExtraText = EmptyMaybe.INSTANCE;
    CharSequence restrictionText =
        PlateRestrictionUtil.getRestrictionLabel(
            resources,
            restriction,
            noRestrictionText,
            restrictionUnit,
            possibleRestrictionText,
            restrictionFlag,
            noExtraText);
    // noExtraText is the empty Maybe, so a null label from the helper yields an empty result.
    if (restrictionText == null) {
      return noExtraText;
    }
    return Maybe.of(restrictionText.toString());
  }

  final Maybe<String> getLicenseText(Context context) {
    Maybe<RouteLegs> routePath = findBicycleInfo();
    if (routePath.isPresent()) {
      return Maybe.fromNullable(TripUtil.getRestrictionSummary(context, routePath.get().getLeg()));
    }
    return (Maybe<String>) (Maybe) EmptyMaybe.INSTANCE;
  }

  /**
   * Keeps matching points in list order, one label per match; an index not known to PointType2
   * counts as UNKNOWN, so such points are collected only when UNKNOWN is requested.
   */
  private static FrozenList<String> collectLabels(
      Point2.PointType2 pointType, boolean allowSymbolResources, List<Point2> points) {
    CollectionBuilder labels = new FrozenList.Builder<>();
    for (int i = 0; i < points.size(); i++) {
      Point2 entry = points.get(i);
      Point2.PointType2 exitPointType = Point2.PointType2.forNumber(entry.index);
      if (exitPointType == null) {
        exitPointType = Point2.PointType2.UNKNOWN;
      }
      if (exitPointType == pointType) {
        labels.add(pickLabel(entry, allowSymbolResources));
      }
    }
    return (FrozenList<String>) labels.build();
  }

  /**
   * Points without bit 1 in flags use their text label. Flagged points map their icon, or the
   * default instance when it is null, to an image reference. The result is the symbol resource
   * when allowed and present, otherwise the local URL, otherwise the text label. For example,
   * allowSymbolResources false with a local URL set returns the URL even if a symbol resource
   * exists.
   */
  private static String pickLabel(Point2 exitPoint, boolean allowSymbolResources) {
    if ((exitPoint.flags & 1) != 0) {
      RouteStep icon = exitPoint.coordinate;
      FifeImageReference4 imageRef =
          IncidentIcons.mapIconUrls(icon == null ? RouteStep.DEFAULT_INSTANCE : icon);
      String symbolResources = imageRef.symbolResource();
      String localUrl = imageRef.localUrl();
      if (!allowSymbolResources || symbolResources == null) {
        return localUrl == null ? exitPoint.label : localUrl;
      } else {
        return symbolResources;
      }
    }
    return exitPoint.label;
  }
}
