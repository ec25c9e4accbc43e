/*
 * Turns a fixed list of tracked stops into two protobuf-lite messages: navigation settings, where
 * each stop becomes one guidance action step, and a route request, where the stops become either
 * one item per root stop or one flat waypoint list. The route request path first groups linked,
 * non-detached stops under their parent's id. It then either walks that grouping breadth-first
 * from each unlinked root, or indexes it over the whole list, so that each node lists its children
 * by position. Every message write follows the same pattern: make the builder's instance mutable,
 * set the field, then set its presence bit.
 */
package com.google.android.libraries.navigation.internal.request;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.collect.CategoryMap;
import com.google.android.libraries.navigation.internal.collect.CategoryMapBuilder;
import com.google.android.libraries.navigation.internal.collect.EventBusBuilder2;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableMapBuilder;
import com.google.android.libraries.navigation.internal.collect.Iterables;
import com.google.android.libraries.navigation.internal.collect.Multimap;
import com.google.android.libraries.navigation.internal.mapstyle.EventCodes;
import com.google.android.libraries.navigation.internal.mapstyle.Identifiable;
import com.google.android.libraries.navigation.internal.mapstyle.RouteEventMessage;
import com.google.android.libraries.navigation.internal.mapstyle.RoutingOuterClass;
import com.google.android.libraries.navigation.internal.actions.ActionSequence;
import com.google.android.libraries.navigation.internal.actions.NavSettings;
import com.google.android.libraries.navigation.internal.actions.RouteHeader;
import com.google.android.libraries.navigation.internal.flags.ConfigKeys;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.messages4.ParkingSessionDetails;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.wire.BatteryStatus;
import com.google.android.libraries.navigation.internal.messages6.ItemList;
import com.google.android.libraries.navigation.internal.messages6.LoggingConfig;
import com.google.android.libraries.navigation.internal.messages6.RouteRequest;
import com.google.android.libraries.navigation.internal.messages6.TileMetadata;
import com.google.android.libraries.navigation.internal.telemetry3.ChipAccessibilityInfo;
import com.google.android.libraries.navigation.internal.telemetry3.ClientEvent;
import com.google.android.libraries.navigation.internal.telemetry3.ClientEventFactory;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.events.TrackedEvent;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;
import java.util.List;
import java.util.Map;

/**
 * Fills route request and navigation settings messages from a list of stops.
 */
public final class RouteRequestBuilder2 extends LogUtils {
  /**
   * Stops in caller order; positions in this list are the indices used by the flat waypoint
   * summary, and action steps follow the same order.
   */
  private final List<TrackedEvent> stops;
  /**
   * Read on each populate(NavSettings) call; when its wifiOnly flag is set, no guidance settings
   * are written.
   */
  private final Provider2<LoggingConfig> settingsProvider;
  /**
   * When present, supplies the info that seeds the summary route and the route type added to the
   * guidance settings; when absent, the summary uses info built from ConfigKeys.DEFAULT instead.
   */
  private final Optional<ChipAccessibilityInfo> trafficProvider;
  /**
   * -1 means no departure time is written to the request.
   */
  private final long departureTime;
  /**
   * Chooses the request shape: true sends per-root segments with a multi-segment origin status,
   * false sends one flat waypoint list with a single-route status.
   */
  private final boolean useTraffic;


  public RouteRequestBuilder2(List<TrackedEvent> stops, Optional<ChipAccessibilityInfo> optionalVersion,
                              Clock clock, long timestamp,
                              Provider2<LoggingConfig> loggingConfigProvider, boolean callback) {
    // The clock is read once here, so the time handed to the superclass is the construction time,
    // not the time populate runs.
    super(clock.now());
    this.stops = stops;
    this.settingsProvider = loggingConfigProvider;
    this.trafficProvider = optionalVersion;
    this.departureTime = timestamp;
    this.useTraffic = callback;
  }

  /** A common subtree exploration routine. */
  private static ImmutableList<TrackedEvent> collectReachableStops(TrackedEvent start,
                                                                   Multimap<Integer, TrackedEvent> edges) {
    ImmutableList.Builder<TrackedEvent> visited = ImmutableList.builder();
    Deque<TrackedEvent> queue = new ArrayDeque<TrackedEvent>();
    // After this first push, every addition goes to the tail and every removal comes from the
    // head, so the walk is breadth-first: with A the parent of B and C, and B the parent of D, the
    // result is A, B, C, D.
    queue.push(start);
    while (!queue.isEmpty()) {
      TrackedEvent child = queue.pop();
      visited.add(child);
      // edges is keyed by parent id, so this looks up the children of the stop just visited.
      Collection<TrackedEvent> neighbors = edges.get(child.id);
      queue.addAll(neighbors);
    }
    return visited.build();
  }

  /**
   * Flattens the stops reachable from {@code start} into route nodes that
   * reference each other by index.
   */
  private static ImmutableList<BatteryStatus> buildRouteNodes(TrackedEvent start,
                                                                          Multimap<Integer, TrackedEvent> edges) {
    ImmutableList.Builder<BatteryStatus> routeNodes = ImmutableList.builder();
    // The list is in breadth-first order from start, not id order, and the index map below is
    // built from this same list, so every child index points into the node list being returned.
    ImmutableList<TrackedEvent> orderedByIdStopNodes = collectReachableStops(start, edges);
    CategoryMap<Integer, Integer> stopIdxsById = indexStopsById(orderedByIdStopNodes);
    for (TrackedEvent stopNode: orderedByIdStopNodes) {
      BatteryStatus.Builder routeNode = stopNode.createNodeBuilder();
      // For the example A, B, C, D, node A gets child indices 1 and 2, B gets 3, and C and D get
      // none.
      setStopIndices(routeNode, edges.get(stopNode.id), stopIdxsById);
      routeNodes.add((BatteryStatus)routeNode.build());
    }
    return routeNodes.build();
  }

  /**
   * Prepare a fast index mapping by a stable id.
   */
  private static CategoryMap<Integer, Integer> indexStopsById(
      List<TrackedEvent> stops) {
    CategoryMapBuilder<Integer, Integer> stopIdxsById = new CategoryMapBuilder<>();
    // Positions are zero-based and refer to whichever list was passed in, so indices from
    // different calls are not interchangeable.
    for (int i = 0; i < stops.size(); ++i) {
      TrackedEvent stop = stops.get(i);
      stopIdxsById.put(stop.id, i);
    }
    return stopIdxsById.build();
  }

  /**
   * Builds one item for every stop that is not linked to the current context,
   * holding the route nodes reachable from that stop.
   */
  private final ImmutableList<ItemList> buildStops(
      Multimap<Integer, TrackedEvent> edges) {
    ImmutableList.Builder<ItemList> builder = ImmutableList.builder();
    for (TrackedEvent stop: stops) {
      // Linked stops are reached as children of some root, so only unlinked stops start an item of
      // their own.
      if (stop.event.isLinked(Checks.checkNotNull(getContext()))) {
        continue;
      }
      ItemList.Builder route = (ItemList.Builder) ItemList.DEFAULT_INSTANCE.createBuilder();
      TileMetadata stopInfo = getStopInfo(stop);
      // Protobuf-lite pattern: the builder's instance must be made mutable before its fields are
      // written directly.
      if (!route.instance.isMutable()) {
        route.copyOnWrite();
      }
      ItemList substructure = (ItemList) route.instance;
      // getClass() serves as a null check, throwing NullPointerException before a missing header
      // is stored.
      stopInfo.getClass();
      substructure.header = stopInfo;
      // Bit 1 records that header is set.
      substructure.flags |= 1;
      // Each item's nodes are indexed among themselves, with the root at index 0.
      route.addAllNodes(buildRouteNodes(stop, edges));
      builder.add((ItemList)route.build());
    }
    return builder.build();
  }

  /** Construct a linear route from the given stops and routing info. */
  private final ImmutableList<BatteryStatus> buildRouteSummary(
      Multimap<Integer, TrackedEvent> edges) {
    ImmutableList.Builder<BatteryStatus> builder = ImmutableList.builder();
    // Seeded with the traffic info when present, otherwise with info built from
    // ConfigKeys.DEFAULT.
    RoutingOuterClass.Route.Builder route = ClientEventFactory.createStatusBuilder(
        trafficProvider.isPresent() ? trafficProvider.get() : ChipAccessibilityInfo.of(ConfigKeys.DEFAULT),
        0L, 0);
    // Indexed over the full stop list, so child indices here are positions in stops, matching node
    // order in the result.
    CategoryMap<Integer, Integer> stopIdxsById = indexStopsById(stops);
    for (int i = 0; i < stops.size(); i++) {
      TrackedEvent stop = stops.get(i);
      BatteryStatus.Builder routeNode = stop.createNodeBuilder();
      setStopIndices(routeNode, edges.get(stop.id), stopIdxsById);
      builder.add((BatteryStatus)routeNode.build());
      // Collects the positions of unlinked or detached stops; for stops [A, B, C] where only B is
      // unlinked or detached, the route gets index 1.
      if (isOptional(stop)) {
        route.addIndex(i);
      }
    }
    RoutingOuterClass.Route routeMeta = (RoutingOuterClass.Route)route.build();
    // A trailing node carrying only that route is appended, so the result holds stops.size() + 1
    // nodes.
    BatteryStatus.Builder routeNode = (BatteryStatus.Builder) BatteryStatus.DEFAULT_INSTANCE.createBuilder();
    if (!routeNode.instance.isMutable()) {
      routeNode.copyOnWrite();
    }
    BatteryStatus substructure = (BatteryStatus) routeNode.instance;
    routeMeta.getClass();
    substructure.timestamp = routeMeta;
    substructure.level |= 1;
    builder.add((BatteryStatus)routeNode.build());
    return builder.build();
  }

  /** Groups the linked, non-detached stops by the id of their parent. */
  private final EventBusBuilder2<Integer, TrackedEvent> buildRequest() {
    EventBusBuilder2.Builder<Integer, TrackedEvent> edges = new ImmutableMapBuilder<>();
      for (TrackedEvent stop: stops) {
        ClientEvent event = stop.event;
        // Detached stops are left out of the grouping even when linked, so no node lists them as a
        // child.
        if (event.isLinked(Checks.checkNotNull(getContext())) && !event.isDetached()) {
          // Keyed by parent id, so one parent maps to all of its children.
          edges.put(event.getParent().getId(), stop);
        }
    }
    return edges.build();
  }

  private static TileMetadata getStopInfo(TrackedEvent stop) {
    return stop.event.getTileMetadata();
  }

  /** Appends the indices of the referenced stops to the route of the node. */
  private static void setStopIndices(
      BatteryStatus.Builder routeNode, Iterable<TrackedEvent> references,
      Map<Integer, Integer> stopIdxsById) {
    // With no references the node is left unchanged; otherwise its existing route, or an empty
    // default, is extended rather than replaced.
    if (!Iterables.isEmpty(references)) {
      RoutingOuterClass.Route parent = ((BatteryStatus)routeNode.instance).timestamp;
      if (parent == null) {
        parent = RoutingOuterClass.Route.DEFAULT_INSTANCE;
      }
      RoutingOuterClass.Route.Builder routeMeta = (RoutingOuterClass.Route.Builder) RoutingOuterClass.Route.DEFAULT_INSTANCE.createBuilderFrom(parent);
      for (TrackedEvent ref: references) {
        // A reference absent from the map gives null here, which Checks.checkNotNull is used to
        // reject.
        routeMeta.addIndex(Checks.checkNotNull(stopIdxsById.get(ref.id)).intValue());
      }
      RoutingOuterClass.Route ordinal = (RoutingOuterClass.Route)routeMeta.build();
      if (!routeNode.instance.isMutable()) {
        routeNode.copyOnWrite();
      }
      BatteryStatus substructure = (BatteryStatus) routeNode.instance;
      ordinal.getClass();
      substructure.timestamp = ordinal;
      // Bit 1 records that the route field is set.
      substructure.level |= 1;
    }
  }

  private final boolean isOptional(TrackedEvent stop) {
    ClientEvent node = stop.event;
    // Optional means unlinked from the current context or detached; in buildRouteSummary this
    // decides which positions go into the trailing node's route.
    if (!node.isLinked(Checks.checkNotNull(getContext()))) {
      return true;
    }
    return node.isDetached();
  }

  @Override
  final synchronized void populate(NavSettings.NavSettingsBuilder navMetadata) {
    // The superclass fills its part first; the steps below only add the guidance settings.
    super.populate(navMetadata);
    // With wifiOnly set, the method ends here and writes no guidance settings.
    if (settingsProvider.get().wifiOnly) {
      return;
    }
    ActionSequence.Builder builder = (ActionSequence.Builder) ActionSequence.defaultInstance.createBuilder();
    // One action step per stop, in list order.
    for (TrackedEvent stop : stops) {
      ChipAccessibilityInfo chip = stop.info;
      ActionSequence.ActionStep.Builder step = (ActionSequence.ActionStep.Builder) ActionSequence.ActionStep.defaultInstance.createBuilder();
      String label = chip.label;
      if (label != null) {
        if (!step.instance.isMutable()) {
          step.copyOnWrite();
        }
        ActionSequence.ActionStep actionStep = (ActionSequence.ActionStep)step.instance;
        // Step presence bits: 1 label, 4 sort order, 8 location, 2 timestamp; only the timestamp
        // bit is set for every stop.
        actionStep.count |= 1;
        actionStep.label = label;
      }
      Identifiable category = chip.category;
      if (category != null) {
        int category_ = category.getValue();
        if (!step.instance.isMutable()) {
          step.copyOnWrite();
        }
        ActionSequence.ActionStep actionStep = (ActionSequence.ActionStep)step.instance;
        actionStep.count |= 4;
        actionStep.sortOrder = category_;
      }
      String version = chip.version;
      // An empty version string is skipped, so no header entry is added for it.
      if (version != null && !version.isEmpty()) {
        RouteHeader.Builder routeHeader = (RouteHeader.Builder) RouteHeader.DEFAULT_INSTANCE.createBuilder();
        if (!routeHeader.instance.isMutable()) {
          routeHeader.copyOnWrite();
        }
        RouteHeader header = (RouteHeader)routeHeader.instance;
        header.bitField |= 2;
        header.version = version;
        step.addEntries(routeHeader);
      }
      RouteEventMessage connectedEvent = chip.getEventMessage();
      if (connectedEvent != null) {
        if (!step.instance.isMutable()) {
          step.copyOnWrite();
        }
        ActionSequence.ActionStep actionStep = (ActionSequence.ActionStep)step.instance;
        actionStep.location = connectedEvent;
        actionStep.count |= 8;
      }
      long timestamp = stop.timestamp;
      if (!step.instance.isMutable()) {
        step.copyOnWrite();
      }
      ActionSequence.ActionStep actionStep = (ActionSequence.ActionStep)step.instance;
      // The timestamp is written unconditionally, so a step always has bit 2 set even when every
      // chip field is null.
      actionStep.count |= 2;
      actionStep.timestamp = timestamp;
      builder.addActions(step);
    }
    // The route type is added only when traffic info is present and has a category.
    if (trafficProvider.isPresent()) {
      Identifiable optionalCurrency = trafficProvider.get().category;
      if (optionalCurrency != null) {
        RoutingOuterClass.Route.Builder currency = (RoutingOuterClass.Route.Builder) RoutingOuterClass.Route.DEFAULT_INSTANCE.createBuilder();
        int value = optionalCurrency.getValue();
        if (!currency.instance.isMutable()) {
          currency.copyOnWrite();
        }
        RoutingOuterClass.Route route = (RoutingOuterClass.Route) currency.instance;
        route.routeId |= 1;
        route.routeType = value;
        builder.addRoutes(currency);
      }
    }
    if (!navMetadata.instance.isMutable()) {
      navMetadata.copyOnWrite();
    }
    NavSettings substructure = (NavSettings) navMetadata.instance;
    ActionSequence actionSequence = (ActionSequence)builder.build();
    actionSequence.getClass();
    substructure.guidanceSettings = actionSequence;
    // 0x1000 marks guidanceSettings as present on the settings message.
    substructure.audioMode |= 0x1000;
  }

  @Override
  final synchronized void populate(RouteRequest.Builder journeyRequest) {
    super.populate(journeyRequest);
    // -1 stands for no departure time; any other value, including 0, sets bit 1 and is sent.
    if (departureTime != -1L) {
      if (!journeyRequest.instance.isMutable()) {
        journeyRequest.copyOnWrite();
      }
      RouteRequest substructure = (RouteRequest) journeyRequest.instance;
      substructure.presenceBits |= 1;
      substructure.timestamp = departureTime;
    }
    // The parent-to-children grouping is computed once and used by whichever branch runs.
    EventBusBuilder2<Integer, TrackedEvent> edges = this.buildRequest();
    // Both branches build the origin details the same way and differ only in the status code and
    // in adding segments or waypoints.
    if (useTraffic) {
      ProtoMessage.Builder waypoint = newDetailsBuilder();
      int ordinal = EventCodes.MULTI_SEGMENT.value;
      if (!waypoint.instance.isMutable()) {
        waypoint.copyOnWrite();
      }
      ParkingSessionDetails substructure = (ParkingSessionDetails) waypoint.instance;
      // Bit 0x40 marks status as set.
      substructure.bitField0_ |= 0x40;
      substructure.status = ordinal;
      ParkingSessionDetails parkingSessionDetails = (ParkingSessionDetails) waypoint.build();
      if (!journeyRequest.instance.isMutable()) {
        journeyRequest.copyOnWrite();
      }
      RouteRequest substructure1 = (RouteRequest) journeyRequest.instance;
      parkingSessionDetails.getClass();
      substructure1.origin = parkingSessionDetails;
      // Bit 4 marks origin as present on the request.
      substructure1.presenceBits |= 4;
      // One segment per unlinked stop, each holding that stop's reachable nodes.
      journeyRequest.addAllSegments(this.buildStops(edges));
    } else {
      ProtoMessage.Builder waypoint = newDetailsBuilder();
      int ordinal = EventCodes.SINGLE_ROUTE.value;
      if (!waypoint.instance.isMutable()) {
        waypoint.copyOnWrite();
      }
      ParkingSessionDetails substructure = (ParkingSessionDetails) waypoint.instance;
      substructure.bitField0_ |= 0x40;
      substructure.status = ordinal;
      ParkingSessionDetails parkingSessionDetails = (ParkingSessionDetails) waypoint.build();
      if (!journeyRequest.instance.isMutable()) {
        journeyRequest.copyOnWrite();
      }
      RouteRequest substructure1 = (RouteRequest) journeyRequest.instance;
      parkingSessionDetails.getClass();
      substructure1.origin = parkingSessionDetails;
      substructure1.presenceBits |= 4;
      // One waypoint per stop, plus the trailing node listing the optional stops.
      journeyRequest.addAllWaypoints(this.buildRouteSummary(edges));
    }
  }
}
