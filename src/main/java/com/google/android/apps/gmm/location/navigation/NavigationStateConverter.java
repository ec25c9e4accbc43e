/*
 * Converts navigation telemetry protos and route lists into the app's location and route models,
 * and feeds audience and metric side channels. buildRouteProto turns each route of a RouteList
 * into a RouteSegment2 keyed by route id. Each segment can also get walking levels, lane speed
 * ranges and alerts from buildAlerts. buildNavigationUpdate maps one NavigationState and its
 * SensorConfig onto a fresh NavLocation, attaching viewports through buildViewports, which calls
 * buildLegState once per viewport. updateAudiences keeps a caller-owned TimedMap of leased
 * audience keys in step with an incoming list, and recordStats forwards histogram buckets to a
 * MetricsRecorder.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.PointSequence;
import com.google.android.libraries.navigation.internal.actions.ActionOptions;
import com.google.android.libraries.navigation.internal.enumcheck.Alert;
import com.google.android.libraries.navigation.internal.enumcheck.LaneGuidance;
import com.google.android.libraries.navigation.internal.debugging.AudienceKey;
import com.google.android.libraries.navigation.internal.debugging.DebugLogger;
import com.google.android.libraries.navigation.internal.directions.LaneEntry;
import com.google.android.libraries.navigation.internal.directions.LaneTurn;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.directions.Route;
import com.google.android.libraries.navigation.internal.routing4.RouteList;
import com.google.android.libraries.navigation.internal.doublemaps.DoubleMap;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.extras.ExtraProtos;
import com.google.android.libraries.navigation.internal.guidance2.LaneDetails;
import com.google.android.libraries.navigation.internal.guidance2.SpeedInfo;
import com.google.android.libraries.navigation.internal.lists.ArrayValueList;
import com.google.android.libraries.navigation.internal.lists.ValueList;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.metrics.MetricTypes;
import com.google.android.libraries.navigation.internal.metrics.ProviderKeys;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.navlocation.Circle;
import com.google.android.libraries.navigation.internal.navlocation.EventInfo;
import com.google.android.libraries.navigation.internal.navlocation.LocationFlags;
import com.google.android.libraries.navigation.internal.navlocation.LocationInfo;
import com.google.android.libraries.navigation.internal.navlocation.LocationProtoUtils;
import com.google.android.libraries.navigation.internal.navlocation.NavLocation;
import com.google.android.libraries.navigation.internal.navlocation.ProtoTarget;
import com.google.android.libraries.navigation.internal.navlocation.SegmentRef;
import com.google.android.libraries.navigation.internal.navlocation.SensorTiming;
import com.google.android.libraries.navigation.internal.navlocation.StatusMessage;
import com.google.android.libraries.navigation.internal.navlocation.ViewportInfo;
import com.google.android.libraries.navigation.internal.navlocation.ViewportSpec;
import com.google.android.libraries.navigation.internal.location.telemetry.AudienceConfig;
import com.google.android.libraries.navigation.internal.location.telemetry.Container;
import com.google.android.libraries.navigation.internal.location.telemetry.LaneInfo;
import com.google.android.libraries.navigation.internal.location.telemetry.LocationStats;
import com.google.android.libraries.navigation.internal.location.telemetry.MetricsHistogram;
import com.google.android.libraries.navigation.internal.location.telemetry.NavigationState;
import com.google.android.libraries.navigation.internal.location.telemetry.RouteBounds;
import com.google.android.libraries.navigation.internal.location.telemetry.RouteSegment2;
import com.google.android.libraries.navigation.internal.location.telemetry.SegmentMap;
import com.google.android.libraries.navigation.internal.location.telemetry.SensorConfig;
import com.google.android.libraries.navigation.internal.location.telemetry.Viewport;
import com.google.android.libraries.navigation.internal.location.telemetry.ViewportList;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.recorders.ScopedIntRecorder;
import com.google.android.libraries.navigation.internal.roads.RoadProtos;
import com.google.android.libraries.navigation.internal.telemetry.FrameTiming;
import com.google.android.libraries.navigation.internal.telemetry.Samples;
import com.google.android.libraries.navigation.internal.routedata.SpeedSample;
import com.google.android.libraries.navigation.internal.time.Clock;
import com.google.android.libraries.navigation.internal.timedmaps.TimedEntry;
import com.google.android.libraries.navigation.internal.timedmaps.TimedMap;
import com.google.android.libraries.navigation.internal.indoor.LevelId;
import com.google.android.libraries.navigation.internal.indoor.TravelModeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Holds only static helpers; no fields are written by them, so nothing is carried between calls
 * except through the arguments passed in.
 */
public final class NavigationStateConverter {

  private static final Logger2 logger =
      Logger2.forName("com/google/android/apps/gmm/location/navigation/w");

  /**
   * @return the SegmentMap proto.
   */
  public static SegmentMap buildRouteProto(
      RouteList routeList, boolean includeLaneSpeeds, boolean includeAlerts) {
    // The map is built in one builder; before each direct write to a field and its presence bit,
    // the builder's instance is made mutable with copyOnWrite, and the same pattern repeats for
    // every builder below.
    SegmentMap.Builder segmentMapBuilder =
        (SegmentMap.Builder) SegmentMap.DEFAULT_INSTANCE.createBuilder();

    // The selected route id is set only when the list has routes; an empty list yields a map with
    // no selected id, no segments and a max segment index of 0.
    if (routeList.hasRoutes()) {
      long routeId = routeList.getSelectedRoute().id;
      if (!segmentMapBuilder.instance.isMutable()) {
        segmentMapBuilder.copyOnWrite();
      }
      SegmentMap segmentMap = (SegmentMap) segmentMapBuilder.instance;
      segmentMap.bitField0_ |= 1;
      segmentMap.selectedRouteId = routeId;
    }

    // Starts at 0, so the recorded maximum is never below 0 even when every route's segmentIndex
    // is negative.
    int maxSegmentIndex = 0;

    for (Route route : routeList) {
      PointSequence pointSeq = route.getPoints();
      Origin[] origins = route.getOrigins();

      RouteSegment2.Builder segmentBuilder =
          (RouteSegment2.Builder) RouteSegment2.DEFAULT_INSTANCE.createBuilder();
      Samples.SamplesBuilder samplesBuilder =
          (Samples.SamplesBuilder) Samples.DEFAULT_INSTANCE.createBuilder();

      // Copies each point's x and y into parallel sample lists; lastPoint is reused as the
      // out-parameter of getPoint, so one object serves every iteration.
      int numPoints = pointSeq.size();
      IntPoint3 lastPoint = new IntPoint3();
      for (int i = 0; i < numPoints; i++) {
        pointSeq.getPoint(i, lastPoint);
        samplesBuilder
            .addX(lastPoint.x)
            .addY(lastPoint.y);
      }

      if (!segmentBuilder.instance.isMutable()) {
        segmentBuilder.copyOnWrite();
      }
      RouteSegment2 segment = (RouteSegment2) segmentBuilder.instance;
      segment.samples = (Samples) samplesBuilder.build();
      segment.bitField0_ |= 1;
      // Tracks the largest segmentIndex over all routes; it is written to the map only after the
      // loop.
      maxSegmentIndex = Math.max(maxSegmentIndex, route.segmentIndex);

      // Generate levels for the walking parts of routes where no levels are specified. The gap
      // before each origin is padded with the previous origin's level, or with an unspecified
      // level before the first one.
      if (TravelModeUtils.isWalking(route.travelMode)) {
        // Example: origins starting at 2 and 5 with levels A and B give levels [unspecified,
        // unspecified, A, A, A]; B is never written because no later origin pads after it. Points
        // after the last origin get no level entries, and an origin whose start index does not
        // exceed the current size adds nothing.
        LevelId segmentLevelId = null;

        for (Origin o : origins) {
          int originStart = o.startIndex;

          // The size is re-read from the builder on each pass because addLevel grows it; the
          // continue keeps adding unspecified levels until the first origin's start is reached.
          while (((RouteSegment2) segmentBuilder.instance).levels.size() < originStart) {
            if (segmentLevelId == null) {
              FrameTiming.Builder levelBuilder =
                  (FrameTiming.Builder) FrameTiming.DEFAULT_INSTANCE.createBuilder();
              if (!levelBuilder.instance.isMutable()) {
                levelBuilder.copyOnWrite();
              }
              FrameTiming level = (FrameTiming) levelBuilder.instance;
              level.bitField0_ |= 2;
              level.unspecified = true;
              segmentBuilder.addLevel(levelBuilder);
              continue;
            }
            segmentBuilder.addLevel(segmentLevelId.toProto());
          }

          // The level is only recorded here and used as padding for the gap before the next
          // origin.
          segmentLevelId = LevelId.of(o.level);
        }
      }

      // Ranges come from the route's LaneDetails when it has them; otherwise each origin
      // contributes one range built from running sums.
      if (includeLaneSpeeds) {
        if (Route.hasLaneDetails(route.laneDetails)) {
          LaneDetails laneDetails = route.laneDetails;
          if (laneDetails != null) {
            // Each speed entry adds one start and one end index; the end is narrowed to int.
            for (SpeedInfo speedInfo : laneDetails.speeds) {
              segmentBuilder
                  .addStartIndex(speedInfo.start)
                  .addEndIndex((int) speedInfo.end);
            }
          }
        } else {
          // Both sums carry over between origins: (timeToStart, timeToError) of (5, 7) then (3, 4)
          // add ranges 5 to 7 and 8 to 11.
          int startIndex = 0;
          int endIndex = 0;
          for (Origin o : origins) {
            startIndex += o.timeToStart;
            endIndex += o.timeToError;
            // add the speed for the current segment.
            segmentBuilder
                .addStartIndex(startIndex)
                .addEndIndex(endIndex);
          }
        }
      }

      if (includeAlerts) {
        // When any origin holds an unknown enum code, buildAlerts returns an empty list and this
        // segment gets no alerts at all.
        List<Alert> alerts = buildAlerts(origins);
        for (Alert alert : alerts) {
          segmentBuilder.addAlert(alert);
        }
      }

      segmentMapBuilder.putSegment(route.id, (RouteSegment2) segmentBuilder.build());
    }
    if (!segmentMapBuilder.instance.isMutable()) {
      segmentMapBuilder.copyOnWrite();
    }
    SegmentMap segmentMap = (SegmentMap) segmentMapBuilder.instance;
    // Written after the loop so the maximum covers every route in the list.
    segmentMap.bitField0_ |= 2;
    segmentMap.maxSegmentIndex = maxSegmentIndex;

    return (SegmentMap) segmentMapBuilder.build();
  }

  /**
   * Converts one telemetry Viewport into a ViewportSpec for buildViewports. The speed map holds a
   * speed only for routes whose sample in this viewport has both presence bits set and whose
   * derived speed is not NaN.
   */
  private static ViewportSpec buildLegState(RouteList routeList, Viewport vp) {
    DoubleMap speedMap = new DoubleMap();

    for (Route route : routeList) {
      SpeedSample speedSample =
          (SpeedSample) Collections.unmodifiableMap(vp.speedSamples).get(route.id);
      // Looks the route up in the viewport's own samples, not the list-level ones used by
      // buildViewports.
      if (speedSample != null && (speedSample.bitField0_ & 1) != 0
          && (speedSample.bitField0_ & 2) != 0) {
        double curSpeed = route.getSpeedFor(speedSample);
        if (!Double.isNaN(curSpeed)) {
          speedMap.put(route.id, curSpeed);
        }
      }
    }

    RoadProtos.RoadPriority.PriorityLevel roadPriorityLevel =
        RoadProtos.RoadPriority.PriorityLevel.PRIORITY_UNKNOWN;

    // The priority is read only when its presence bit is set; an absent priority or a number
    // without a matching enum leaves PRIORITY_UNKNOWN.
    if ((vp.bitField0_ & 0x80) != 0) {
      // only when the priority is present
      RoadProtos.RoadPriority.PriorityLevel level =
          RoadProtos.RoadPriority.PriorityLevel.forNumber(vp.priority);
      if (level != null) {
        roadPriorityLevel = level;
      }
    }

    // The circle radius is the square root of the variance, so a variance of 25 gives a radius of
    // 5.
    ViewportSpec.ViewportSpecBuilder specBuilder = ViewportSpec.builder(
        vp.id, new Circle(vp.center, Math.sqrt(vp.variance)), vp.heading, speedMap, vp.timeMs);
    specBuilder.label = vp.label;
    specBuilder.active = vp.active;
    specBuilder.roadPriority = roadPriorityLevel;
    return specBuilder.build();

  }

  /**
   * @return An equivalent navigation update, or null if the state carries no location.
   */
  public static NavLocation buildNavigationUpdate(
      Clock clock,
      NavigationState navigationState,
      RouteList routeList,
      long bootTimeMs
  ) {
    // Only send a navigation update if the NavigationState has its location set.
    if ((navigationState.bitField0_ & 1) == 0) {
      // Callers must handle null, which is returned whenever the location presence bit is unset.
      return null;
    }

    // A missing sensor config is replaced by its default instance so the many reads of its fields
    // and bits below need no null checks.
    SensorConfig sensorUpdate =
        navigationState.sensorConfig == null
            ? SensorConfig.DEFAULT_INSTANCE
            : navigationState.sensorConfig;

    // The result carries both the supplied boot-relative time and the clock's current time.
    NavLocation loc = new NavLocation();
    loc.provider = "";
    loc.setTime(bootTimeMs);
    loc.clockTimeMs = clock.currentTime();

    LocationFlags.setFromNavigationState(loc, true);
    LocationProtoUtils.setSequenceNumber((ProtoTarget) loc, (long) navigationState.sequenceNumber);

    // The four deviations share one presence bit, so they are copied together or not at all.
    if ((navigationState.bitField0_ & (1 << 22)) != 0) {
      LocationProtoUtils.setLatitudeDeviation(loc, navigationState.latitudeDeviation);
      LocationProtoUtils.setLongitudeDeviation(loc, navigationState.longitudeDeviation);
      LocationProtoUtils.setBearingDeviation(loc, navigationState.bearingDeviation);
      LocationProtoUtils.setSpeedDeviation(loc, navigationState.speedDeviation);
    }

    // Indoor altitude and the sensor config are set unconditionally, even when they hold default
    // values.
    LocationProtoUtils.setIndoorAltitude(loc, navigationState.indoorAltitude);

    LocationProtoUtils.setSensorConfig(loc, sensorUpdate);

    if ((navigationState.bitField0_ & (1 << 14)) != 0) {
      LocationProtoUtils.setConfidence(loc, navigationState.confidence);
    }

    // The sensor point is stored as x and y; y is converted to latitude and x to longitude.
    IntPoint3 sensorLatLng = new IntPoint3(sensorUpdate.pointX, sensorUpdate.pointY);
    loc.setLatLng(IntPoint3.toLatitude(sensorLatLng.y), IntPoint3.toLongitude(sensorLatLng.x));

    // From here on most fields are copied only when their presence bits are set, so unset fields
    // keep NavLocation's own values; accuracy, bearing, altitude and speed come from the sensor
    // config, the accuracy of speed and bearing from the state.
    if ((sensorUpdate.bitField0_ & (1 << 5)) != 0) {
      loc.accuracy = sensorUpdate.accuracy;
    }

    if ((sensorUpdate.bitField0_ & (1 << 3)) != 0) {
      loc.bearing = sensorUpdate.bearing;
    }

    if ((navigationState.bitField0_ & (1 << 2)) != 0) {
      loc.speedAccuracy = navigationState.speedAccuracy;
    }

    if ((sensorUpdate.bitField0_ & (1 << 2)) != 0) {
      loc.altitude = sensorUpdate.altitude;
    }
    if ((sensorUpdate.bitField0_ & (1 << 4)) != 0) {
      loc.speed = sensorUpdate.speed;
    }
    if ((sensorUpdate.bitField0_ & (1 << 6)) != 0) {
      loc.verticalAccuracy = sensorUpdate.verticalAccuracy;
    }

    if ((navigationState.bitField0_ & (1 << 3)) != 0) {
      loc.bearingAccuracy = navigationState.bearingAccuracy;
    }

    // In-tunnel and stale are only ever set to true here; a false input leaves the location
    // untouched.
    if (navigationState.inTunnel) {
      LocationProtoUtils.setInTunnel(loc, true);
    }

    if (sensorUpdate.stale) {
      LocationProtoUtils.setStale(loc, true);
    }
    // Missing lane info falls back to the default instance, whose snapped flag is false by
    // protobuf default.
    LaneInfo laneInfo =
        sensorUpdate.laneInfo == null ? LaneInfo.DEFAULT_INSTANCE : sensorUpdate.laneInfo;
    if (laneInfo.snapped) {
      LocationProtoUtils.setSnapped(loc, true);
    }
    // A segment match needs the segment index; the id is optional and passed as null when unset. A
    // snapped fix matches at the sensor point with its accuracy, but only if accuracy is present;
    // an unsnapped fix matches at the lane's road point with the state's segment offset, but only
    // if road x, road y and the offset are all present. Otherwise no match is set.
    if ((navigationState.bitField0_ & (1 << 11)) != 0) {
      int segmentIndex = navigationState.segmentIndex;
      String segId = (navigationState.bitField0_ & (1 << 12)) != 0 ?
          navigationState.segmentId : null;
      SegmentRef segRef = new SegmentRef(segId, segmentIndex);
      if (laneInfo.snapped) {
        if ((sensorUpdate.bitField0_ & (1 << 5)) != 0) {
          LocationProtoUtils.setSegmentMatch(loc, segRef, sensorLatLng, sensorUpdate.accuracy);
        }
      } else if ((laneInfo.bitField0_ & (1 << 1)) != 0 &&
          (laneInfo.bitField0_ & (1 << 2)) != 0 &&
          (navigationState.bitField0_ & (1 << 13)) != 0) {
        LocationProtoUtils.setSegmentMatch(
            loc, segRef, new IntPoint3(laneInfo.roadX, laneInfo.roadY),
            navigationState.segmentOffset);
      }
    }

    if ((navigationState.bitField0_ & (1 << 7)) != 0) {
      LocationProtoUtils.setRoadBearing(loc, navigationState.roadBearing);
    }
    if ((navigationState.bitField0_ & (1 << 8)) != 0) {
      LocationProtoUtils.setRoadSpeedLimit(loc, navigationState.roadSpeedLimit);
    }
    // The projected point needs both of its coordinate bits set.
    if ((navigationState.bitField0_ & (1 << 9)) != 0 &&
        (navigationState.bitField0_ & (1 << 10)) != 0) {
      LocationProtoUtils.setProjectedPoint(
          loc, new IntPoint3(navigationState.projectedX, navigationState.projectedY));
    }

    // Message-valued fields whose bit is set but whose value is null are replaced by their default
    // instances.
    if ((navigationState.bitField0_ & (1 << 15)) != 0) {
      LocationProtoUtils.setSensorTiming(loc, navigationState.sensorTiming == null
          ? SensorTiming.DEFAULT_INSTANCE : navigationState.sensorTiming);
    }
    if ((navigationState.bitField0_ & (1 << 16)) != 0) {
      LocationProtoUtils.setExtraInfo(loc, navigationState.extraInfo == null
          ? ExtraProtos.ExtraInfo.DEFAULT_INSTANCE : navigationState.extraInfo);
    }
    if ((navigationState.bitField0_ & (1 << 17)) != 0) {
      LocationProtoUtils.setMatchState(loc, navigationState.matchState);
    }
    // This field's presence is read from the second presence word, bitField1_.
    if ((navigationState.bitField1_ & (1 << 5)) != 0) {
      LocationProtoUtils.setNavigationContext(loc, navigationState.navigationContext == null
          ? NavigationContext.DEFAULT_INSTANCE : navigationState.navigationContext);
    }
    if ((navigationState.bitField0_ & (1 << 1)) != 0) {
      LocationProtoUtils.setLocationInfo(loc, navigationState.locationInfo == null
          ? LocationInfo.DEFAULT_INSTANCE : navigationState.locationInfo);
    }

    // Segment ids are copied into a fresh list; when there are none, no list is set.
    int numSegmentIds = laneInfo.segmentIds.size();
    if (numSegmentIds > 0) {
      ValueList segIds = new ArrayValueList(numSegmentIds);
      for (int i = 0; i < numSegmentIds; i++) {
        segIds.addValue(laneInfo.segmentIds.getValue(i));
      }
      LocationProtoUtils.setSegmentIds(loc, segIds);
    }

    // Progress, distances and time remaining are set unconditionally, so zero defaults are passed
    // through as values.
    LocationProtoUtils.setProgress(loc, navigationState.progress);
    LocationProtoUtils.setDistanceTraveled(loc, navigationState.distanceTraveled);
    LocationProtoUtils.setDistanceRemaining(loc, navigationState.distanceRemaining);
    LocationProtoUtils.setTimeRemaining(loc, navigationState.timeRemaining);

    if ((navigationState.bitField0_ & (1 << 28)) != 0) {
      LocationProtoUtils.setDrivingEvent(loc, navigationState.drivingEvent);
    }
    if ((navigationState.bitField0_ & (1 << 30)) != 0) {
      LocationProtoUtils.setActionOptions(loc, navigationState.actionOptions == null
          ? ActionOptions.DEFAULT_INSTANCE : navigationState.actionOptions);
    }
    if ((navigationState.bitField0_ & (1 << 31)) != 0) {
      LocationProtoUtils.setSessionId(loc, navigationState.sessionId);
    }

    // Viewport information
    if (routeList.hasRoutes()) {
      long routeId = routeList.getSelectedRoute().id;
      LocationProtoUtils.setSelectedRouteId(loc, routeId);
    }
    // Viewports are built only when the sensor config marks its viewport list present.
    if ((sensorUpdate.bitField0_ & (1 << 9)) != 0) {
      ViewportList viewportList =
          sensorUpdate.viewportList == null
              ? ViewportList.DEFAULT_INSTANCE
              : sensorUpdate.viewportList;
      ViewportInfo vi = buildViewports(routeList, viewportList);
      LocationProtoUtils.setViewportInfo(loc, vi);
    }

    // fromContainer may return null, in which case no event info is set.
    EventInfo eventInfo = EventInfo.fromContainer(
        navigationState.eventContainer != null
            ? navigationState.eventContainer
            : Container.DEFAULT_INSTANCE);
    if (eventInfo != null) {
      LocationProtoUtils.setEventInfo(loc, eventInfo);
    }

    if ((navigationState.bitField1_ & (1 << 1)) != 0) {
      // The status message presence is also read from bitField1_.
      LocationProtoUtils.setStatusMessage(loc, navigationState.statusMessage != null
          ? navigationState.statusMessage : StatusMessage.DEFAULT_INSTANCE);
    }

    // Stats.
    for (LocationStats.Stats s : navigationState.stats) {
      MetricsHistogram metricsHistogram = MetricsHistogram.forNumber(s.histogram);
      if (metricsHistogram == null) {
        metricsHistogram = MetricsHistogram.UNKNOWN_METRICS_HISTOGRAM;
      }
      if (metricsHistogram == MetricsHistogram.NAVIGATION_LOCATION_PIPELINE_RESULTS
          && s.bucket == 19 && s.count > 0) {
        LocationProtoUtils.setPipelineResultsReported(loc, true);
      }
    }

    // Route bounds are attached only when their presence bit in bitField1_ is set.
    if ((navigationState.bitField1_ & (1 << 6)) != 0) {
      LocationProtoUtils.setRouteBounds(loc, navigationState.routeBounds == null
          ? RouteBounds.DEFAULT_INSTANCE : navigationState.routeBounds);
    }

    return loc;
  }

  /**
   * Copies the list's sequence, then, for each route whose list-level sample exists with both
   * presence bits, stores the sample and, when not NaN, the derived speed. Viewports follow, one
   * ViewportSpec per entry in list order, each with speeds from its own samples.
   */
  private static ViewportInfo buildViewports(RouteList routeList, ViewportList viewportList) {
    ViewportInfo.Builder viewportInfoBuilder = new ViewportInfo.Builder();
    viewportInfoBuilder.setSequence(viewportList.sequence);

    for (Route r : routeList) {
      // Append speed samples.
      SpeedSample speedSample =
          (SpeedSample) Collections.unmodifiableMap(viewportList.speedSamples).get(r.id);
      if (speedSample != null && (speedSample.bitField0_ & 1) != 0 &&
          (speedSample.bitField0_ & (1 << 1)) != 0) {
        viewportInfoBuilder.putSpeedSample(r.id, speedSample);

        // Insert the route's speed in the speed map if one exists.
        double curSpeed = r.getSpeedFor(speedSample);
        if (!Double.isNaN(curSpeed)) {
          viewportInfoBuilder.putSpeed(r.id, curSpeed);
        }
      }
    }

    for (Viewport vp : viewportList.viewports) {
      ViewportSpec vp0 = buildLegState(routeList, vp);
      viewportInfoBuilder.addViewport(vp0);
    }
    return viewportInfoBuilder.build();
  }

  /**
   * Builds one Alert per origin, in origin order. Each enum code is looked up by number, and any
   * failed lookup returns a new empty list, dropping alerts already built for earlier origins, so
   * callers get alerts for all origins or for none.
   */
  static List<Alert> buildAlerts(Origin[] origins) {
    List<Alert> alerts = new ArrayList<>();

    for (Origin o : origins) {
      Alert.AlertBuilder alertProtoBuilder =
          (Alert.AlertBuilder) Alert.DEFAULT_INSTANCE.createBuilder();
      // 1. set origin start index
      int originStart = o.startIndex;
      if (!alertProtoBuilder.instance.isMutable()) {
        alertProtoBuilder.copyOnWrite();
      }
      Alert alert = (Alert) alertProtoBuilder.instance;
      alert.bitField0_ |= 1;
      alert.startIndex = originStart;

      // 2. set origin signed distance
      int signedDistance = o.signedDistance;
      if (!alertProtoBuilder.instance.isMutable()) {
        alertProtoBuilder.copyOnWrite();
      }
      alert = (Alert) alertProtoBuilder.instance;
      alert.bitField0_ |= 2;
      alert.signedDistance = signedDistance;

      // 3. set time to start
      int timeToStart = o.timeToStart;
      if (!alertProtoBuilder.instance.isMutable()) {
        alertProtoBuilder.copyOnWrite();
      }
      alert = (Alert) alertProtoBuilder.instance;
      alert.bitField0_ |= 4;
      alert.timeToStart = timeToStart;

      // 4. set time to error
      int timeToError = o.timeToError;
      if (!alertProtoBuilder.instance.isMutable()) {
        alertProtoBuilder.copyOnWrite();
      }
      alert = (Alert) alertProtoBuilder.instance;
      alert.bitField0_ |= 8;
      alert.timeToError = timeToError;

      // 5. set alert type
      int alertTypeInt = o.alertType.code;
      Alert.AlertType alertType = Alert.AlertType.forNumber(alertTypeInt);
      // The type, level and category codes must all resolve; the first that does not ends the
      // method with an empty list.
      if (alertType == null) {
        return new ArrayList<>();
      }
      if (!alertProtoBuilder.instance.isMutable()) {
        alertProtoBuilder.copyOnWrite();
      }
      alert = (Alert) alertProtoBuilder.instance;
      alert.alertType = alertType.value;
      alert.bitField0_ |= 0x10;

      // 6. set alert severity
      int alertLevelInt = o.alertLevel.code;
      Alert.AlertLevel alertLevel = Alert.AlertLevel.forNumber(alertLevelInt);
      if (alertLevel == null) {
        return new ArrayList<>();
      }
      if (!alertProtoBuilder.instance.isMutable()) {
        alertProtoBuilder.copyOnWrite();
      }
      alert = (Alert) alertProtoBuilder.instance;
      alert.alertLevel = alertLevel.value;
      alert.bitField0_ |= 0x20;

      // 7. set alert category
      int alertCategoryInt = o.alertCategory.code;
      Alert.AlertCategory alertCategory = Alert.AlertCategory.forNumber(alertCategoryInt);
      if (alertCategory == null) {
        return new ArrayList<>();
      }
      if (!alertProtoBuilder.instance.isMutable()) {
        alertProtoBuilder.copyOnWrite();
      }
      alert = (Alert) alertProtoBuilder.instance;
      alert.alertCategory = alertCategory.value;
      alert.bitField0_ |= 0x40;

      // 8. set alert detail, built from the origin's lane entries
      Alert.AlertDetail.AlertDetailBuilder alertDetailsBuilder =
          (Alert.AlertDetail.AlertDetailBuilder) Alert.AlertDetail.DEFAULT_INSTANCE.createBuilder();
      // Each lane entry's status code is read twice, as an AlertSeverity added to the detail and
      // as the LaneGuidance route status; both must resolve or the whole result is empty.
      for (LaneEntry laneDetail : o.laneEntries) {
        int laneInfo = laneDetail.status.code;
        Alert.AlertDetail.AlertSeverity s = Alert.AlertDetail.AlertSeverity.forNumber(laneInfo);
        if (s == null) {
          return new ArrayList<>();
        }
        alertDetailsBuilder.addSeverity(s);
        LaneGuidance.LaneGuidanceBuilder laneGuidanceBuilder =
            (LaneGuidance.LaneGuidanceBuilder) LaneGuidance.DEFAULT_INSTANCE.createBuilder();
        LaneGuidance.RouteStatus routeStatus = LaneGuidance.RouteStatus.forNumber(laneInfo);
        if (routeStatus == null) {
          return new ArrayList<>();
        }
        if (!laneGuidanceBuilder.instance.isMutable()) {
          laneGuidanceBuilder.copyOnWrite();
        }
        LaneGuidance laneGuidance = (LaneGuidance) laneGuidanceBuilder.instance;
        laneGuidance.routeStatus = routeStatus.value;
        laneGuidance.bitField0_ |= 1;
        // Each turn becomes one Lane with its highlight flag and turn type, added in turn order;
        // an unknown turn type also empties the result.
        for (LaneTurn ld : laneDetail.turns) {
          int ldint = ld.turnType.code;
          LaneGuidance.Lane.LaneTurnType type = LaneGuidance.Lane.LaneTurnType.forNumber(ldint);
          if (type == null) {
            return new ArrayList<>();
          }
          ProtoMessage.GeneratedBuilder laneBuilder =
              (LaneGuidance.Lane.LaneBuilder) LaneGuidance.Lane.DEFAULT_INSTANCE.createBuilder();
          boolean highlighted = ld.highlighted;
          if (!laneBuilder.instance.isMutable()) {
            laneBuilder.copyOnWrite();
          }
          LaneGuidance.Lane lane = (LaneGuidance.Lane) laneBuilder.instance;
          lane.bitField0_ |= 2;
          lane.highlighted = highlighted;
          if (!laneBuilder.instance.isMutable()) {
            laneBuilder.copyOnWrite();
          }
          lane = (LaneGuidance.Lane) laneBuilder.instance;
          lane.turnType = type.value;
          lane.bitField0_ |= 1;
          laneGuidanceBuilder.addLane((LaneGuidance.Lane) laneBuilder.build());
        }
        // One guidance entry is added per lane entry, so an origin without lane entries gets no
        // guidance and an empty detail that is still marked present.
        alertProtoBuilder.addLaneGuidance(laneGuidanceBuilder);
      }
      if (!alertProtoBuilder.instance.isMutable()) {
        alertProtoBuilder.copyOnWrite();
      }
      alert = (Alert) alertProtoBuilder.instance;
      // The detail is set after the lane loop so it holds the severities of all lane entries.
      alert.detail = (Alert.AlertDetail) alertDetailsBuilder.build();
      alert.bitField0_ |= 0x80;
      // The alert is appended only after every field of this origin resolved.
      alerts.add((Alert) alertProtoBuilder.build());
    }

    return alerts;
  }

  /**
   * Enforces the audience defined in the list and adds new audiences to the audience list. Also
   * removes any expired audience keys from the audience list, based on the provided current time.
   *
   * @param bus  [in] the event bus to enforce audiences on.
   * @param updatedAudienceList    [in] the latest list of audiences to enforce.
   *
   * @param audienceLeaseList   [out] the list used to keep track of leased audiences.
   */
  public static void updateAudiences(
      EventBus2 bus,
      List<AudienceConfig> updatedAudienceList,
      TimedMap<String> audienceLeaseList,
      long currentTime) {
    // Refresh time-out audiences.
    Iterator iter = audienceLeaseList.entries().entryIterator();
    // Expired leases are removed first, so a key whose lease ran out counts as new and is posted
    // again below. An expiry equal to currentTime is kept, since only strictly earlier times are
    // removed.
    while (iter.hasNext()) {
      TimedEntry entry = (TimedEntry) iter.next();
      if (entry.longValue() < currentTime) {
        iter.remove();
      }
    }

    for (AudienceConfig audienceEntry : updatedAudienceList) {
      // Keys with a live lease are skipped. Keys posted without a lease are never stored, so they
      // are posted again on every call, and a key listed twice is posted twice unless the first
      // copy stored a lease.
      if (!audienceLeaseList.containsKey(audienceEntry.key)) {
        AudienceKey.AudienceScope audienceScope;
        AudienceConfig.Audience audience = AudienceConfig.Audience.forNumber(audienceEntry.audience);
        if (audience == null) {
          audience = AudienceConfig.Audience.AUDIENCE_UNKNOWN;
        }
        // Ordinals 1 to 3 select the three named scopes; any other ordinal, including an unknown
        // audience number, logs a warning with the number and falls back to DEV.
        switch (audience.ordinal()) {
          case 1:
            audienceScope = AudienceKey.AudienceScope.DEV;
            break;
          case 2:
            audienceScope = AudienceKey.AudienceScope.GOOGLERS;
            break;
          case 3:
            audienceScope = AudienceKey.AudienceScope.PARTNERS;
            break;
          default:
            Object[] objArray = new Object[1];
            AudienceConfig.Audience audience2 =
                AudienceConfig.Audience.forNumber(audienceEntry.audience);
            if (audience2 == null) {
              audience2 = AudienceConfig.Audience.AUDIENCE_UNKNOWN;
            }
            objArray[0] = audience2.number;
            DebugLogger.warn("Debug toast raised with invalid audience %d", objArray);
            audienceScope = AudienceKey.AudienceScope.DEV;
        }
        // Each new key is posted on the bus with its scope before any lease is recorded.
        bus.post(new AudienceKey(audienceEntry.key, audienceScope));

        // The lease is stored only when its presence bit is set and it is positive; seconds become
        // milliseconds, so currentTime 10000 with leaseSeconds 30 gives an expiry of 40000.
        if ((audienceEntry.bitField0_ & (1 << 2)) != 0 && audienceEntry.leaseSeconds > 0) {
          long expirationTimeMs = currentTime + audienceEntry.leaseSeconds * 1000L;
          audienceLeaseList.putExpiry(audienceEntry.key, expirationTimeMs);
        }
      }
    }
  }


  /**
   * Pull out all of the integer stats to report.
   */
  public static void recordStats(MetricsRecorder recorder,
      List<LocationStats.Stats> stats) {
    MetricTypes.IntMetric metric = null;

    for (LocationStats.Stats result : stats) {
      MetricsHistogram metricsHistogram = MetricsHistogram.forNumber(result.histogram);
      if (metricsHistogram == null) {
        metricsHistogram = MetricsHistogram.UNKNOWN_METRICS_HISTOGRAM;
      }
      // Histogram ordinals 1 to 5 each select a provider key; unknown histogram numbers map to
      // UNKNOWN first.
      switch (metricsHistogram.ordinal()) {
        case 1:
          metric = ProviderKeys.INITIAL_MATCH_TO_ROUTE_METERS;
          break;
        case 2:
          metric = ProviderKeys.RENDER_STATS;
          break;
        case 3:
          metric = ProviderKeys.SNAPPED_SCORES_DSAT_FRACTION;
          break;
        case 4:
          metric = ProviderKeys.NAVIGATION_LOCATION_PIPELINE_RESULTS;
          break;
        case 5:
          metric = ProviderKeys.SNAPPED_SCORES_EXTRA;
          break;
        default:
          break;
      }

      // Each stat's bucket and count are written through the scoped int recorder that the
      // MetricsRecorder returns for the chosen metric.
      if (metric != null) {
        ((ScopedIntRecorder) recorder.forMetric(metric)).setValue(result.bucket, result.count);
      }
    }
  }
}
