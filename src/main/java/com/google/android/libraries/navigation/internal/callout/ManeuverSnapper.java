package com.google.android.libraries.navigation.internal.callout;

import android.graphics.Rect;

import com.google.android.libraries.navigation.internal.calloutproto.CalloutLabelProto;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.labelstyle.LabelFeatures;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.maneuver.ManeuverType;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;

/**
 * Callout placed at a route step whose maneuver type and travel mode are supported.
 */
public final class ManeuverSnapper extends com.google.android.libraries.navigation.internal.callout.SearchResultBuilder {

  /**
   * Only steps of these maneuver types get this callout; callers check isManeuverSupported before
   * building one.
   */
  private static final ImmutableSet<ManeuverType> MANEUVER_TYPES =
      ImmutableSet.of(
          ManeuverType.TURN,
          ManeuverType.NAME_CHANGE,
          ManeuverType.UTURN,
          ManeuverType.ON_RAMP,
          ManeuverType.OFF_RAMP,
          ManeuverType.FORK,
          ManeuverType.FERRY,
          ManeuverType.FERRY_TRAIN,
          ManeuverType.ROUNDABOUT_EXIT,
          ManeuverType.ROUNDABOUT_ENTER_AND_EXIT);

  public final ResultRanker snapper;
  public final boolean reversed;
  // The attached route.
  private final com.google.android.libraries.navigation.internal.routing4.Route routeLeg;
  // Source of the extra label value. If null no extra label is added.
  private final SerializableIdentifiable speedSource;

  /**
   * Builds a maneuver callout item.
   *
   * @param route the route containing the step
   * @param geometry the geometry passed to the ranker
   * @param origin the step the callout belongs to
   * @param bounds bounds passed to the ranker
   * @param title title to associate with the display
   * @param reversed flag passed to the ranker
   * @param speedSource source of the extra label value. If null no extra label is added.
   * @param navState the navigation state
   */
  public ManeuverSnapper(
      com.google.android.libraries.navigation.internal.routing4.Route route,
      com.google.android.libraries.navigation.internal.routing4.RouteGeometry geometry,
      com.google.android.libraries.navigation.internal.routing4.Origin origin,
      Rect bounds,
      String title,
      boolean reversed,
      SerializableIdentifiable speedSource,
      com.google.android.libraries.navigation.internal.navstate2.NavState navState) {
    // The parent receives null in the fourth argument; the ranker below is built from the same
    // route and origin.
    super(route, origin, title, null, navState);
    this.routeLeg = route;
    this.reversed = reversed;
    this.speedSource = speedSource;
    // The ranker is created once per callout, so bounds, geometry and the reversed flag are fixed
    // for its lifetime.
    this.snapper = ResultRanker.createWithLocator(bounds, route, geometry, origin, reversed);
  }

  @Override
  public LayoutSpec buildResponse(CalloutIconCache iconCache, boolean metric) {
    // A null from the parent means no callout is drawn, and the extra label is skipped with it.
    GeneratedMessageLite proto = super.buildResponse(iconCache, metric);
    if (proto == null) {
      return null;
    }
    // The parent's proto is immutable, so a builder is made from it and merged before the label
    // can be added.
    LayoutSpec.Builder builder =
        (LayoutSpec.Builder)
            ((GeneratedMessageLite.Builder)
                    proto.dynamicMethod(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER, null))
                .mergeFrom(proto);
    // Without a speed source the parent's layout is returned unchanged apart from the rebuild.
    if (speedSource != null) {
      // Add the extra label to the callout.
      GeneratedMessageLite.Builder style =
          (CalloutLabelProto.Response2.ResponseBuilder)
              CalloutLabelProto.Response2.DEFAULT_INSTANCE.createBuilder();
      int speedLimit = speedSource.getValue();
      // Each field write goes through the builder's instance, which must be mutable; copyOnWrite
      // runs again before the second write because build or sharing may have frozen it.
      if (!style.instance.isMutable()) {
        style.copyOnWrite();
      }
      CalloutLabelProto.Response2 response_2 = (CalloutLabelProto.Response2) style.instance;
      // Setting the has-bit marks the value field as present; without it the value reads as unset.
      response_2.bitField0_ |= 8;
      response_2.value_ = speedLimit;
      String roadName = this.routeLeg.getName();
      if (!style.instance.isMutable()) {
        style.copyOnWrite();
      }
      CalloutLabelProto.Response2 response_22 = (CalloutLabelProto.Response2) style.instance;
      // getClass throws NullPointerException here if the route has no name, so a null name fails
      // rather than being stored.
      roadName.getClass();
      // The has-bit for the name is set alongside the field, as for the value above.
      response_22.bitField0_ |= 2;
      response_22.name_ = roadName;
      LabelFeatures.applyResponse(
          builder, (CalloutLabelProto.Response2) ((GeneratedMessageLite) style.build()));
    }
    return (LayoutSpec) ((GeneratedMessageLite) builder.build());
  }

  /**
   * Returns if the given maneuver is supported by {@link ManeuverSnapper}.
   *
   * @param origin is the target maneuver.
   */
  public static boolean isManeuverSupported(com.google.android.libraries.navigation.internal.routing4.Origin origin) {
    // Throws NullPointerException if origin is null; the type is read directly.
    return MANEUVER_TYPES.contains(origin.type);
  }

  /**
   * Returns if the given route mode is supported by {@link ManeuverSnapper}.
   *
   * @param route is the route line containing the maneuver.
   */
  public static boolean isModeSupported(com.google.android.libraries.navigation.internal.routing4.Route route) {
    return SUPPORTED_MODES.contains(route.travelMode);
  }


  /**
   * Only drive and two-wheeler routes are supported; other travel modes get no callout.
   */
  private static final ImmutableSet<TravelMode2> SUPPORTED_MODES =
      ImmutableSet.of(TravelMode2.DRIVE, TravelMode2.TWO_WHEELER);
}
