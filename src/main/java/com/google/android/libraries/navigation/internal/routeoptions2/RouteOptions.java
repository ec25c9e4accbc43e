/*
 * Holds an immutable bundle of route display and routing settings, created through the nested
 * Builder, while a subclass supplies storage, autoBuild and toBuilder. builder() seeds defaults,
 * the caller overrides what it needs, and build() then derives three values before calling
 * autoBuild. These are marker spans from the legs and marker settings, one step state per route,
 * and a coordinate list made of waypoint locations followed by transit-step points or the
 * annotations. Because build() is final and always recomputes these values, asTrimmedCopy's trip
 * through toBuilder and build refreshes them from the stored inputs. The alternates display mode
 * and time-or-distance setting are held as suppliers and are read on every getter call.
 */
package com.google.android.libraries.navigation.internal.routeoptions2;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.base.Suppliers;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableListBuilder;
import com.google.android.libraries.navigation.internal.collect.Iterables;
import com.google.android.libraries.navigation.internal.logging.LogLevel2;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;
import com.google.android.libraries.navigation.internal.geometry.ProtoLatLng;
import com.google.android.libraries.navigation.internal.guidance2.Destination;
import com.google.android.libraries.navigation.internal.guidance2.PlaceQuery;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.routing4.RouteData;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.routing4.RouteList;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.routing4.RouteStep;
import com.google.android.libraries.navigation.internal.routing4.RouteLegs;
import com.google.android.libraries.navigation.internal.routing4.Stop;
import com.google.android.libraries.navigation.internal.routing4.Waypoint2;
import com.google.android.libraries.navigation.internal.callout.TimeOrDistance;
import com.google.android.libraries.navigation.internal.callout.AlternatesDisplayMode;
import com.google.android.libraries.navigation.internal.steps.StepState;
import com.google.android.libraries.navigation.internal.steps.StepStateFactory;
import com.google.android.libraries.navigation.internal.markers.RouteSpan;
import com.google.android.libraries.navigation.internal.markers.SelectionMode;
import com.google.android.libraries.navigation.internal.lodging.LodgingSpans;

public abstract class RouteOptions {

  public static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/cy/b");

  public abstract ImmutableList<LatLng2> getAnnotations();

  public abstract ImmutableList<Waypoint2> getLegs();

  public abstract ImmutableList<RouteSpan> getSpans();

  public abstract HeadingMode getHeadingMode();

  public abstract ImmutableList<LatLng2> getCoordinates();

  /**
   * Absent by default; build() reads it only in INDEXED_DESTINATION marker mode, where it picks
   * one leg by position.
   */
  public abstract Optional<Integer> getSelectedIndex();

  public abstract ImmutableList<StepState> getStepStates();

  public abstract MarkerMode getMarkerMode();

  public abstract SelectionMode getLodgingMode();

  public abstract Runnable getCompletionCallback();

  public abstract SerializableIdentifiable getIdentifiable();

  /**
   * Used by build() to create one step state per route in the route list, so it must be set
   * whenever that list has routes; builder() gives it no default.
   */
  abstract StepStateFactory getWaypointTable();

  /**
   * builder() sets no default for this supplier, so it needs setSegmentSupplier or
   * setStartWaypoint before getAlternatesDisplayMode is called.
   */
  abstract Supplier<AlternatesDisplayMode> getSegmentSupplier();

  abstract Supplier<TimeOrDistance> getTimeSupplier();

  public abstract boolean isAvoidTolls();

  public abstract boolean isAvoidHighways();

  public abstract boolean isAvoidFerries();

  public abstract boolean isAvoidIndoor();

  public abstract boolean isUseTimeDependence();

  public abstract boolean isShowTraffic();

  public abstract boolean isShowLodging();

  public abstract boolean isShowLegend();

  public abstract boolean isShowAlternates();

  public abstract boolean isShowDetours();

  public abstract boolean isShowMarkers();

  public abstract boolean isShowArrows();

  public abstract boolean isShowHints();

  public abstract boolean isShowTurns();

  public abstract boolean isShowLabels();

  public abstract boolean isShowBadges();

  public abstract boolean isShowCamera();

  public abstract boolean isShowRoutes();

  public abstract boolean isShowProgress();

  public abstract boolean isShowTolls();

  public abstract boolean isShowSteps();

  public abstract boolean isShowWaypoints();

  public abstract Origin getOrigin();

  public abstract Stop getFirstStop();

  public abstract RouteList getRoute();

  /**
   * Passed to build() as firstStop: it indexes the waypoint list for path points and the route
   * data of the selected route for transit steps; -1 by default.
   */
  public abstract int getPassCount();

  /**
   * Passed to build() as lastStop: -1 (the default) turns off the transit-step path, and otherwise
   * it indexes the step groups of one route data entry.
   */
  public abstract int getStopCount();

  /**
   * Defaults to -1 and is not read by build().
   */
  public abstract int getLegCount();

  /**
   * Calls the supplier on every invocation, so a supplier backed by changing state can return a
   * different mode each time.
   */
  public final AlternatesDisplayMode getAlternatesDisplayMode() {
    return getSegmentSupplier().get();
  }

  public final TimeOrDistance getTimeOrDistance() {
    return getTimeSupplier().get();
  }

  // Returns a copy with hints and turns switched off.
  public final RouteOptions asTrimmedCopy() {
    // Going through build() again means spans, step states and coordinates are recomputed from the
    // copied inputs rather than carried over.
    return toBuilder()
        .setShowHints(false)
        .setShowTurns(false)
        .build();
  }

  // Creates a builder filled with the default values.
  public static Builder builder() {
    // Counts default to -1, selected index to absent and step states to empty; build() replaces
    // the step states anyway. The origin, step-state factory and segment supplier have no default
    // here.
    return new RouteOptionsImpl()
        .setRoute(RouteList.EMPTY)
        .setStepStates(ImmutableList.of())
        .setLodgingMode(SelectionMode.NORMAL)
        .setMarkerMode(MarkerMode.FIRST_DESTINATION)
        .setSelectedIndex((Optional) Absent.INSTANCE)
        .setShowCamera(true)
        .setShowLabels(false)
        .setShowTurns(false)
        .setShowHints(false)
        .setShowAlternates(false)
        .setShowLegend(false)
        .setShowDetours(false)
        .setShowLodging(false)
        .setShowWaypoints(true)
        .setAvoidHighways(false)
        .setHeadingMode(HeadingMode.NORTH_UP)
        .setShowTraffic(false)
        .setStopCount(-1)
        .setLegCount(-1)
        .setPassCount(-1)
        .setAvoidIndoor(true)
        .setLegs(ImmutableList.of())
        .setAnnotations(ImmutableList.of())
        .setCompletionCallback((Runnable) null)
        .setFirstStop((Stop) null)
        .setShowRoutes(false)
        .setTimeSupplier(Suppliers.ofInstance(TimeOrDistance.TIME))
        .setShowArrows(true)
        .setShowMarkers(false)
        .setShowTolls(false)
        .setAvoidTolls(false)
        .setShowSteps(true)
        .setShowProgress(false)
        .setAvoidFerries(false)
        .setUseTimeDependence(false)
        .setShowBadges(true);
  }

  /**
   * Its protected getters let build() read back the caller's settings, so build() can derive the
   * computed fields before the subclass's autoBuild runs.
   */
  public abstract static class Builder {
    protected abstract RouteList getRoute();

    public abstract Builder setRoute(RouteList routeList);

    protected abstract int getPassCount();

    public abstract Builder setPassCount(int passCount);

    protected abstract int getStopCount();

    public abstract Builder setStopCount(int stopCount);

    public abstract Builder setLegCount(int waypointIndex);

    public abstract Builder setTimeSupplier(Supplier<TimeOrDistance> timeSupplier);

    public abstract Builder setSegmentSupplier(Supplier<AlternatesDisplayMode> segmentSupplier);

    /**
     * Wraps the given value in a constant supplier, so getAlternatesDisplayMode returns that same
     * value on every call.
     */
    public final Builder setStartWaypoint(AlternatesDisplayMode startWaypoint) {
      setSegmentSupplier(Suppliers.ofInstance(startWaypoint));
      return this;
    }

    protected abstract ImmutableList<Waypoint2> getLegs();

    public abstract Builder setLegs(ImmutableList<Waypoint2> legs);

    protected abstract SelectionMode getLodgingMode();

    public abstract Builder setLodgingMode(SelectionMode lodgingMode);

    // Which destinations get markers.
    protected abstract MarkerMode getMarkerMode();

    public abstract Builder setMarkerMode(MarkerMode markerMode);

    public abstract Builder setHeadingMode(HeadingMode headingMode);

    protected abstract ImmutableList<LatLng2> getAnnotations();

    public abstract Builder setAnnotations(ImmutableList<LatLng2> annotations);

    // Index of the destination marked in INDEXED_DESTINATION mode.
    protected abstract Optional<Integer> getSelectedIndex();

    public abstract Builder setSelectedIndex(Optional<Integer> selectedIndex);

    public abstract Builder setFirstStop(Stop firstStop);

    public abstract Builder setOrigin(Origin origin);

    protected abstract StepStateFactory getWaypointTable();

    public abstract Builder setWaypointTable(StepStateFactory waypointTable);

    public abstract Builder setCompletionCallback(Runnable completionCallback);

    public abstract Builder setAvoidTolls(boolean avoidTolls);

    public abstract Builder setAvoidHighways(boolean avoidHighways);

    public abstract Builder setAvoidFerries(boolean avoidFerries);

    public abstract Builder setAvoidIndoor(boolean avoidIndoor);

    public abstract Builder setUseTimeDependence(boolean useTimeDependence);

    public abstract Builder setShowTraffic(boolean showTraffic);

    public abstract Builder setShowLodging(boolean showLodging);

    public abstract Builder setShowLegend(boolean showLegend);

    public abstract Builder setShowAlternates(boolean showAlternates);

    public abstract Builder setShowDetours(boolean showDetours);

    public abstract Builder setShowArrows(boolean showArrows);

    public abstract Builder setShowLabels(boolean showLabels);

    public abstract Builder setShowMarkers(boolean showMarkers);
    /**
     * Read by build(): when true, every waypoint location goes into the coordinates, whatever the
     * pass and stop counts are.
     */
    protected abstract boolean isShowMarkers();

    public abstract Builder setShowBadges(boolean showBadges);

    public abstract Builder setShowHints(boolean showHints);

    public abstract Builder setShowTurns(boolean showTurns);

    public abstract Builder setShowCamera(boolean showCamera);

    public abstract Builder setShowRoutes(boolean showRoutes);

    public abstract Builder setShowProgress(boolean showProgress);

    public abstract Builder setShowTolls(boolean showTolls);

    public abstract Builder setShowSteps(boolean showSteps);

    public abstract Builder setShowWaypoints(boolean showWaypoints);

    // Internal intermediates used to build the options - these are set in the build method
    // and so do not need to be set by the caller before calling build.
    protected abstract Builder setSpans(ImmutableList<RouteSpan> spans);

    protected abstract Builder setCoordinates(ImmutableList<LatLng2> coordinates);

    /**
     * Any value set here is overwritten by build(), which derives the step states from the route
     * list.
     */
    protected abstract Builder setStepStates(ImmutableList<StepState> routes);

    protected abstract RouteOptions autoBuild();

    /**
     * The three derived setters must run before autoBuild so that the built object carries their
     * results; spans depend on legs, lodging mode, marker mode and selected index.
     */
    public final RouteOptions build() {
      // Final computation.
      setSpans(buildMarkers(getLegs(), getLodgingMode(), getMarkerMode(), getSelectedIndex()));
      setStepStates(buildStepStates(getRoute(), getWaypointTable()));
      // The pass count goes in as firstStop and the stop count as lastStop. With the defaults (-1
      // and -1), both are -1, so buildPathPoints adds nothing unless showMarkers is set.
      setCoordinates(buildPolyline(
          getLegs(), isShowMarkers(), getRoute(), getPassCount(), getStopCount(), getAnnotations()));
      // Called last so the instance it returns includes the spans, step states and coordinates set
      // just above.
      return autoBuild();
    }

    // Creates the span for a single waypoint.
    private static RouteSpan createLegSpan(
        Waypoint2 waypoint, SelectionMode selectionMode, boolean indexedMarkers, int index) {
      // Imprecise lodging waypoints take their span from LodgingSpans, so neither the index nor
      // the selection mode is applied to them.
      if (PlaceQuery.ImprecisionType.IMPRECISE_LODGING.equals(waypoint.getImprecisionType())) {
        return LodgingSpans.fromWaypoint(waypoint);
      }
      RouteSpan.Builder spanBuilder = RouteSpan.builder()
          .setLocation(waypoint.getLocation())
          .setLabel(waypoint.getLabel());
      // A span gets either a numeric index or the selection mode, never both; the index is the
      // position in the already filtered leg list.
      if (indexedMarkers) {
        spanBuilder.setIndex(index);
      } else {
        spanBuilder.setSelectionMode(selectionMode);
      }
      return spanBuilder.build();
    }

    /**
     * Returns an empty list when legs is empty, or when showAllStops is false and lastStop is not
     * -1.
     */
    private static ImmutableList<LatLng2> buildPathPoints(
        ImmutableList<Waypoint2> legs, boolean showAllStops, int firstStop, int lastStop) {
      ImmutableListBuilder<LatLng2> coordinates = ImmutableList.builder();
      if (!legs.isEmpty()) {
        if (showAllStops) {
          // Include every waypoint.
          for (int i = 0; i < legs.size(); ++i) {
            coordinates.add(legs.get(i).getLocation());
          }
        } else if (lastStop == -1) {
          // Only the waypoints before and at the given index.
          int startStopIndex = firstStop - 1;
          if (startStopIndex >= 0 && startStopIndex < legs.size()) {
            coordinates.add(legs.get(startStopIndex).getLocation());
          }
          int endStopIndex = firstStop;
          if (endStopIndex >= 0 && endStopIndex < legs.size()) {
            coordinates.add(legs.get(endStopIndex).getLocation());
          }
        }
      }
      return (ImmutableList<LatLng2>) coordinates.build();
    }

    private static ImmutableList<RouteSpan> buildMarkers(
        ImmutableList<Waypoint2> legs,
        SelectionMode lodgingMode,
        MarkerMode markerMode,
        Optional<Integer> selectedIndex) {
      // NONE, a null leg list and an empty leg list all give no spans; the switch below can
      // therefore assume at least one leg.
      if (markerMode == MarkerMode.NONE) {
        return ImmutableList.of();
      } else if (legs == null) {
        Logger2.DEFAULT.at(LogLevel2.SMALL);
        return ImmutableList.of();
      } else if (legs.isEmpty()) {
        Logger2.DEFAULT.at(LogLevel2.SMALL);
        return ImmutableList.of();
      }

      switch (markerMode) {
        case NONE:
          // Can't get here.
          break;
        case FIRST_DESTINATION:
          // FIRST_DESTINATION and FINAL_DESTINATION keep a single leg, so the indexed-marker test
          // below is false for them.
          legs = ImmutableList.of(legs.get(0));
          break;
        case FINAL_DESTINATION:
          legs = ImmutableList.of(Iterables.getLast(legs));
          break;
        case INDEXED_DESTINATION:
          if (!selectedIndex.isPresent()) {
            Logger2.DEFAULT.at(LogLevel2.SMALL);
            return ImmutableList.of();
          }
          // The index must lie in the range 0 to size minus 1; for example, index 3 with three
          // legs gives no spans at all rather than a clamped choice.
          if (selectedIndex.get() >= legs.size() || selectedIndex.get() < 0) {
            Logger2.DEFAULT.at(LogLevel2.SMALL);
            selectedIndex.get();
            legs.size();
            return ImmutableList.of();
          }
          legs = ImmutableList.of(legs.get(selectedIndex.get()));
          break;
        case ALL_DESTINATIONS:
          // No filtration necessary.
          break;
      }

      ImmutableListBuilder<RouteSpan> spans = ImmutableList.builder();
      // True only with NORMAL lodging mode and at least two legs left after filtering, which in
      // practice means ALL_DESTINATIONS; with three legs the spans get indexes 0, 1 and 2.
      boolean indexedMarker = lodgingMode == SelectionMode.NORMAL && legs.size() > 1;
      for (int i = 0; i < legs.size(); ++i) {
        spans.add(createLegSpan(legs.get(i), lodgingMode, indexedMarker, i));
      }

      return (ImmutableList<RouteSpan>) spans.build();
    }

    /**
     * Path points come first and the transit-step points or annotations follow, so the order of
     * the result matches these two calls.
     */
    private static ImmutableList<LatLng2> buildPolyline(ImmutableList<Waypoint2> legs,
        boolean showAllStops, RouteList routes, int firstStop, int lastStop,
        ImmutableList<LatLng2> annotations) {
      return (ImmutableList<LatLng2>) ImmutableList.<LatLng2>builder()
          .addAll(buildPathPoints(legs, showAllStops, firstStop, lastStop))
          .addAll(buildTransitPath(routes, firstStop, lastStop, annotations))
          .build();
    }

    /**
     * Creates one entry per route, in route order, and flags only the selected one; with three
     * routes and selected index 1 the flags are false, true, false.
     */
    private static ImmutableList<StepState> buildStepStates(
        RouteList routes, StepStateFactory table) {
      ImmutableListBuilder<StepState> out = ImmutableList.builder();
      for (int i = 0; i < routes.getRoutes().size(); ++i) {
        out.add(table.create(
            routes.getRouteAt(i).travelMode, i == routes.getSelectedIndex()));
      }
      return (ImmutableList<StepState>) out.build();
    }

    // For a step of a transit route, collects the points around that step; otherwise returns
    // the annotations unchanged.
    private static ImmutableList<LatLng2> buildTransitPath(RouteList rl,
        int firstStop, int lastStop, ImmutableList<LatLng2> annotations) {
      // A missing selected route or missing legs yields an empty list, so the annotations are
      // dropped too in those cases.
      Route route = rl.getSelectedRoute();
      if (route == null) {
        return ImmutableList.of();
      }

      RouteLegs legs = route.legs;
      if (legs == null) {
        return ImmutableList.of();
      }

      // With the default lastStop of -1, or any route that is not transit, the annotations pass
      // through unchanged.
      if (lastStop == -1 || route.travelMode != TravelMode2.TRANSIT) {
        return annotations;
      }

      ImmutableList.Builder<com.google.android.libraries.geo.mapcore.api.model.LatLng2> coordinates =
          ImmutableList.builder();

      // Plain array indexing: firstStop picks the route data and lastStop the step group, and an
      // index out of range throws ArrayIndexOutOfBoundsException.
      final RouteData routeData = legs.routeData[firstStop];
      final RouteStep step = routeData.getStepGroups()[lastStop];
      // When forNumber gives null for the step's travel mode, the step is treated as driving and
      // so takes the non-transit branch below.
      TravelMode2 instructionTravelMode = TravelMode2.forNumber(step.getInstruction().travelMode);
      if (instructionTravelMode == null) {
        instructionTravelMode = TravelMode2.DRIVE;
      }

      // For a transit step the result is its departure point, then its arrival point, then the
      // annotations; absent stops fall back to the default destination, which addStepPoint may
      // skip.
      if (instructionTravelMode == TravelMode2.TRANSIT) {
        addStepPoint(coordinates,
            step.getTransitStops().departureStop == null
                ? Destination.DEFAULT_INSTANCE
                : step.getTransitStops().departureStop);
        addStepPoint(coordinates,
            step.getTransitStops().arrivalStop == null
                ? Destination.DEFAULT_INSTANCE
                : step.getTransitStops().arrivalStop);
        return (ImmutableList<LatLng2>) coordinates.addAll(annotations).build();
      }

      // Non-transit steps are bracketed by neighbours: the previous step's arrival stop, or the
      // route's stop at firstStop when this is the first step. Annotations are not appended in
      // this branch.
      if (lastStop > 0) {
        addStepPoint(coordinates,
            routeData.getStepGroups()[lastStop - 1].getTransitStops().arrivalStop == null
                ? Destination.DEFAULT_INSTANCE
                : routeData.getStepGroups()[lastStop - 1].getTransitStops().arrivalStop);
      } else {
        Stop stop = route.getStop(firstStop);
        if (stop.getLocation() != null) {
          coordinates.add(stop.getLocation());
        }
      }

      // The closing point is the next step's departure stop, or the route's stop at firstStop plus
      // one for the last step; with three step groups and lastStop 2, getStop(firstStop + 1) is
      // used.
      if (lastStop < routeData.getStepGroupCount() - 1) {
        addStepPoint(coordinates,
            routeData.getStepGroups()[lastStop + 1].getTransitStops().departureStop == null
                ? Destination.DEFAULT_INSTANCE
                : routeData.getStepGroups()[lastStop + 1].getTransitStops().departureStop);
      } else {
        Stop stop = route.getStop(firstStop + 1);
        if (stop.getLocation() != null) {
          coordinates.add(stop.getLocation());
        }
      }
      return (ImmutableList<LatLng2>) coordinates.build();
    }

    // Adds the destination's location if it has one (bit 0x80).
    private static void addStepPoint(
        ImmutableList.Builder<com.google.android.libraries.geo.mapcore.api.model.LatLng2> coordinates,
        Destination destination) {
      if ((destination.bitField & 0x80) != 0) {
        // When the bit is set but location is null, the default instance's latitude and longitude
        // are added.
        ProtoLatLng stepEnd =
            destination.location == null ? ProtoLatLng.DEFAULT_INSTANCE : destination.location;
        coordinates.add(
            new com.google.android.libraries.geo.mapcore.api.model.LatLng2(
                stepEnd.latitude, stepEnd.longitude));
      }
    }
  }

  /**
   * Which destinations get markers.
   */
  public enum MarkerMode {
    /**
     * Gives an empty span list no matter what the legs hold.
     */
    NONE,
    FIRST_DESTINATION,
    FINAL_DESTINATION,
    /**
     * Needs a present selected index within the leg list's range; otherwise build() produces no
     * spans.
     */
    INDEXED_DESTINATION,
    /**
     * Keeps every leg, and is the only mode that can yield indexed markers.
     */
    ALL_DESTINATIONS,
  }

  /**
   * Heading orientation.
   */
  public enum HeadingMode {
    /**
     * The default chosen by builder().
     */
    NORTH_UP,
    DESTINATION_UP,
  }

  /**
   * asTrimmedCopy uses it as the starting point for a modified copy that is then passed through
   * build().
   */
  protected abstract Builder toBuilder();
}
