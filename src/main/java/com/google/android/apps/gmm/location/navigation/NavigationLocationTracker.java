/*
 * Adjusts location updates while indoor mode is on by keeping them inside known route areas, and
 * records each input beside its result. Four listeners registered in the constructor feed shared
 * state: signal readings fill signalHistory, accurate locations set currentLocation, route updates
 * replace routeSegments, and state events set indoorEnabled. An update passed to a must pass the
 * started, indoorEnabled, snapEnabled and isRecentIndoor gates. It then goes to processLocation,
 * which checks isIndoor, picks an area from currentLocation or from the update itself, and then
 * passes the update through, extrapolates it or snaps it with PolygonSnapper, rewriting the update
 * in place. Raw/result pairs build up in parallel lists that are flushed to PathSnapper as
 * batches.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.aak.ar_2;
import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.collect.fm_2;
import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.messages6.bj_2;
import com.google.android.libraries.navigation.internal.ek.f;
import com.google.android.libraries.navigation.internal.el.n_2;
import com.google.android.libraries.navigation.internal.el.p_2;
import com.google.android.libraries.navigation.internal.es.af_2;
import com.google.android.libraries.navigation.internal.ff.d_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Tracks device location as the user navigates, snapping it into known areas while indoors. */
public class NavigationLocationTracker implements com.google.android.libraries.navigation.internal.eh.l_2 {

  /**
   * Age at which expireStale drops currentLocation, and the span over which extrapolate blends
   * from currentLocation toward a new update.
   */
  private static final long SNAP_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(30);
  /**
   * Age at which expireStale drops previousLocation; once both locations are gone it also calls
   * reset.
   */
  private static final long LONG_SNAP_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(2);
  /**
   * Readings at least this old are trimmed from signalHistory before isIndoor counts them or a new
   * reading is appended.
   */
  private static final long SIGNAL_WINDOW_MS = TimeUnit.MINUTES.toMillis(1);
  /**
   * Look-back span for routeHistory in isDominantRoute, and the delay after routeChangeTime after
   * which any new area wins outright.
   */
  private static final long DWELL_WINDOW_MS = TimeUnit.SECONDS.toMillis(10);
  /**
   * After an update with r() set and i above 4.0, further r() updates within this span are dropped
   * by a.
   */
  private static final long INDOOR_HOLD_MS = TimeUnit.SECONDS.toMillis(30);

  public static final g_2 logger = g_2.a("com/google/android/apps/gmm/location/navigation/at");

  private final RouteListener routeListener = new RouteListener();
  private final IndoorSignalListener signalListener = new IndoorSignalListener();
  private final LocationListener locationListener = new LocationListener();
  private final StateListener stateListener = new StateListener();
  /**
   * For each update accepted by a, the first list holds the location before processLocation and
   * the second holds its state afterwards, which may have moved.
   */
  private final List<n_2> rawInputs = new ArrayList<>();
  private final List<n_2> snappedInputs = new ArrayList<>();
  /**
   * Parallel lists: addSnapped appends to both, so index k pairs a raw location with its result;
   * they are handed to recordPendingBatch only when isIndoor turns false.
   */
  private final List<n_2> pendingRaw = new ArrayList<>();
  private final List<n_2> pendingSnapped = new ArrayList<>();
  /**
   * Same pairing as the pending lists, but flushed through recordOutputBatch on several paths: not
   * indoor, no routeSegments, or no match and no previousLocation.
   */
  private final List<n_2> outputRaw = new ArrayList<>();
  private final List<n_2> outputSnapped = new ArrayList<>();
  /**
   * Set from config flags c, e and f. a processes nothing unless snapEnabled is true,
   * snapToRoadsEnabled picks bisectToBoundary over snapToPolygon, and useDirectSnap passes matched
   * updates through unchanged.
   */
  private boolean snapEnabled = false;
  private boolean snapToRoadsEnabled = false;
  /**
   * Set false in the constructor; while false, isIndoor ignores confidenceProvider and decides
   * from signalHistory alone.
   */
  private boolean useSensorIndoor = false;
  private boolean useDirectSnap = false;
  /** Whether tracker is actively processing locations. */
  public boolean started = false;
  /** Last state received from the state listener; gates location processing. */
  public boolean indoorEnabled = false;
  private long lastHighConfidenceMs = 0L;
  /** Last raw location that fell inside the current route area. */
  private n_2 previousLocation =
      null;
  /** Location from the latest accurate location fix. */
  public n_2 currentLocation = null;
  /** Areas received from route updates. */
  public Collection<com.google.android.libraries.navigation.internal.ql.a_2> routeSegments = null;
  /**
   * Area the tracker currently snaps into; null until a match is adopted and after each reset.
   */
  private com.google.android.libraries.navigation.internal.ql.a_2 currentRoute = null;
  /**
   * Timestamped matches, including null when an update matched nothing, so misses lower the share
   * that isDominantRoute computes; cleared by reset.
   */
  private List<ar_2<com.google.android.libraries.navigation.internal.ql.a_2, Long>> routeHistory = new ArrayList<>();
  /**
   * Time when the first match disagreeing with currentRoute was seen; it is kept until reset, so
   * after DWELL_WINDOW_MS isDominantRoute accepts any area.
   */
  private Long routeChangeTime = null;
  /**
   * Readings at or below this count as INDOOR; the value is 25 unless config field d is nonzero.
   */
  private float indoorSignalThreshold = 25.0f;
  /**
   * Most recent reading, or -1 before any; isIndoor compares it with 30 and sends it with the
   * INDOOR or OUTDOOR state.
   */
  private float lastSignal = -1.0f;
  /** Recent indoor signal history (source + timestamp pairs). */
  public List<ar_2<d_2.a_2, Long>> signalHistory = new ArrayList<>();
  private final com.google.android.libraries.navigation.internal.hl.b_2 indoorStateSink;
  private final com.google.android.libraries.navigation.internal.eh.g_2 confidenceProvider;
  private final com.google.android.libraries.navigation.internal.ob.a_2 clock;
  private final int indoorMinConfidence;
  /**
   * Receives the flushed batches and every indoorEnabled change.
   */
  private final PathSnapper pathSnapper;

  public NavigationLocationTracker(
      com.google.android.libraries.navigation.internal.hy.h navStateStore,
      com.google.android.libraries.navigation.internal.hl.b_2 indoorStateSink,
      com.google.android.libraries.navigation.internal.lv.a_2 metricsRecorder,
      com.google.android.libraries.navigation.internal.eh.g_2 confidenceProvider,
      com.google.android.libraries.navigation.internal.ob.a_2 clock) {
    this.indoorStateSink = indoorStateSink;
    this.confidenceProvider = confidenceProvider;
    this.clock = clock;
    // A missing config e falls back to bj_2.b_2.a, so the flag and threshold reads below never see
    // null.
    var thresholds = navStateStore.A().e;
    if (thresholds == null) {
      thresholds = bj_2.b_2.a;
    }
    this.snapEnabled = thresholds.c;
    this.snapToRoadsEnabled = thresholds.e;
    this.useSensorIndoor = false;
    var indoorConfig = navStateStore.A().e;
    if (indoorConfig == null) {
      indoorConfig = bj_2.b_2.a;
    }
    this.indoorMinConfidence = indoorConfig.i;
    this.useDirectSnap = thresholds.f;
    // A zero d keeps the default of 25, so zero cannot be set as a threshold.
    float configuredThreshold = thresholds.d;
    if (configuredThreshold != 0.0f) {
      this.indoorSignalThreshold = configuredThreshold;
    }

    // Wires the four listeners through indoorStateSink; their callbacks fill routeSegments,
    // signalHistory, currentLocation and indoorEnabled.
    ChangeEventSubscriber.register(indoorStateSink, this.routeListener);
    SensorEventSubscriber.register(indoorStateSink, this.signalListener);
    FixEventSubscriber.register(indoorStateSink, this.locationListener);
    DualEventSubscriber.register(indoorStateSink, this.stateListener);
    this.pathSnapper = new PathSnapper(metricsRecorder);
  }

  /**
   * Returns the first area in iteration order whose shape contains the location, so overlapping
   * areas resolve to the earlier one; returns null for a null collection or when nothing matches.
   */
  private static com.google.android.libraries.navigation.internal.ql.a_2 findRouteAt(
      n_2 location, Collection<com.google.android.libraries.navigation.internal.ql.a_2> buildingLevels) {
    if (buildingLevels == null) {
      return null;
    }
    for (com.google.android.libraries.navigation.internal.ql.a_2 level : buildingLevels) {
      if (isOnRoute(location, level)) {
        return level;
      }
    }
    return null;
  }

  /**
   * Moves currentLocation linearly from previousLocation toward itself by the share of elapsedMs
   * that has passed. For example, previous b=10 and current b=20 at 15000 of 30000 ms gives 15.
   * Outside 0..elapsedMs, or with no previous location, nothing changes.
   */
  private static void extrapolate(
      n_2 previousLocation, p_2 currentLocation, long elapsedMs) {
    if (previousLocation == null) {
      return;
    }
    long timeSincePrevious = currentLocation.a() - previousLocation.j();
    if (timeSincePrevious < 0 || timeSincePrevious > elapsedMs) {
      return;
    }
    double newLat =
        previousLocation.b
            + (currentLocation.b - previousLocation.b) * (double) timeSincePrevious / (double) elapsedMs;
    double newLng =
        previousLocation.c
            + (currentLocation.c - previousLocation.c) * (double) timeSincePrevious / (double) elapsedMs;
    currentLocation.a(newLat, newLng);
  }

  /**
   * Builds a point from b and c and asks the area's shape c whether it contains that point.
   */
  private static boolean isOnRoute(
      n_2 location, com.google.android.libraries.navigation.internal.ql.a_2 buildingLevel) {
    z_2 point = z_2.a(location.b, location.c);
    return buildingLevel.c.a(point);
  }

  private final void clearOutputs() {
    this.outputRaw.clear();
    this.outputSnapped.clear();
  }

  private final void addOutput(n_2 raw, n_2 snapped) {
    this.outputRaw.add(raw);
    this.outputSnapped.add(snapped);
  }

  /**
   * True once routeChangeTime is at least DWELL_WINDOW_MS old. Otherwise true when identical-area
   * entries make up at least 70% of the routeHistory entries from that span: 7 of 10 passes, 6 of
   * 10 fails, and no recent entries fails.
   */
  private final boolean isDominantRoute(
      com.google.android.libraries.navigation.internal.ql.a_2 buildingLevel, long now) {
    if (this.routeChangeTime != null
        && now - this.routeChangeTime >= DWELL_WINDOW_MS) {
      return true;
    }
    int total = 0;
    int matching = 0;
    for (var entry : this.routeHistory) {
      var entryLevel = entry.a;
      long entryTime = entry.b;
      if (now - entryTime < DWELL_WINDOW_MS) {
        total++;
        if (entryLevel == buildingLevel) {
          matching++;
        }
      }
    }
    if (total == 0) {
      return false;
    }
    return (double) matching / total >= 0.7;
  }

  private final void clearSnapped() {
    this.pendingRaw.clear();
    this.pendingSnapped.clear();
  }

  private final void addSnapped(n_2 raw, n_2 snapped) {
    this.pendingRaw.add(raw);
    this.pendingSnapped.add(snapped);
  }

  /**
   * Clears area-tracking state only; currentLocation, signal history and both batches are left as
   * they are.
   */
  private final void reset() {
    this.previousLocation = null;
    this.currentRoute = null;
    this.routeChangeTime = null;
    this.routeHistory.clear();
  }

  /**
   * Ages out the two reference locations against the update's time: currentLocation goes at 30000
   * ms and previousLocation at 120000 ms. With neither left, the area state is reset.
   */
  private void expireStale(p_2 location) {
    if (this.currentLocation != null) {
      long timeSinceCurrent = location.a() - this.currentLocation.j();
      if (timeSinceCurrent >= SNAP_TIMEOUT_MS) {
        this.currentLocation = null;
      }
    }
    if (this.previousLocation != null) {
      long timeSincePrevious = location.a() - this.previousLocation.j();
      if (timeSincePrevious >= LONG_SNAP_TIMEOUT_MS) {
        this.previousLocation = null;
      }
    }
    if (this.previousLocation == null && this.currentLocation == null) {
      reset();
    }
  }

  /**
   * Returns false unless r() holds. An update with i above 4.0 restarts the hold; other updates
   * return true while within INDOOR_HOLD_MS of it, e.g. true at 20000 ms later and false at 30000
   * ms.
   */
  private final boolean isRecentIndoor(p_2 location) {
    if (!location.r()) {
      return false;
    }
    if (location.i > 4.0) {
      this.lastHighConfidenceMs = location.a();
      return true;
    }
    return location.a() - this.lastHighConfidenceMs < INDOOR_HOLD_MS;
  }

  /**
   * Removes leading entries at least SIGNAL_WINDOW_MS older than now and stops at the first newer
   * one, so it relies on appends in time order. With now at 100000, an entry at 30000 is removed
   * and one at 50000 is kept.
   */
  final void trimSignalHistory(long now) {
    if (this.signalHistory.isEmpty()) {
      return;
    }
    int removeCount = 0;
    while (removeCount < this.signalHistory.size()) {
      long entryTime = this.signalHistory.get(removeCount).b;
      if (now - entryTime < SIGNAL_WINDOW_MS) {
        break;
      }
      removeCount++;
    }
    this.signalHistory.subList(0, removeCount).clear();
  }

  /**
   * Publishes UNKNOWN, INDOOR or OUTDOOR to indoorStateSink and returns the matching answer;
   * UNKNOWN, from an empty history, counts as not indoor.
   */
  Boolean isIndoor(p_2 location) {
    if (this.confidenceProvider != null) {
      as_2<Integer> sensorConfidence = this.confidenceProvider.a();
      // Only with useSensorIndoor set and sensorConfidence.c() true does the confidence value
      // decide, bypassing signalHistory and the sink.
      if (this.useSensorIndoor && sensorConfidence.c()) {
        return sensorConfidence.a() > this.indoorMinConfidence;
      }
    }
    trimSignalHistory(location.a());
    if (this.signalHistory.isEmpty()) {
      this.indoorStateSink.a(
          new d_2(d_2.a_2.UNKNOWN, -1.0f));
      return false;
    }
    int indoorCount = 0;
    for (var entry : this.signalHistory) {
      if (entry.a == d_2.a_2.INDOOR) {
        indoorCount++;
      }
    }
    int total = this.signalHistory.size();
    double indoorFraction = indoorCount / (double) total;
    d_2.a_2 lastSource = fm_2.a(this.signalHistory).a;
    // Indoor when the entry fm_2.a picks is INDOOR, or when over 70% of entries are INDOOR and
    // lastSignal is at most 30; e.g. 8 of 10 INDOOR with lastSignal 20 qualifies.
    if (lastSource == d_2.a_2.INDOOR || (indoorFraction > 0.7 && this.lastSignal <= 30.0f)) {
      this.indoorStateSink.a(new d_2(d_2.a_2.INDOOR, this.lastSignal));
      d_2.a_2 latestSource = fm_2.a(this.signalHistory).a;
      return true;
    }
    this.indoorStateSink.a(
        new d_2(d_2.a_2.OUTDOOR, this.lastSignal));
    return false;
  }

  /**
   * Leaves the update alone without a currentRoute or a reference point; currentLocation is the
   * reference when it lies in currentRoute, otherwise previousLocation.
   */
  void snapToRoute(p_2 location) {
    if (this.currentRoute == null) {
      return;
    }
    n_2 referencePoint = this.previousLocation;
    if (this.currentLocation != null && isOnRoute(this.currentLocation, this.currentRoute)) {
      referencePoint = this.currentLocation;
    }
    if (referencePoint == null) {
      return;
    }
    z_2 locationPos = location.i();
    z_2 referencePos = referencePoint.o();
    z_2 snapped = new z_2();
    // The reference is passed as the point to snap and the update as the entry point. If the
    // reference is outside the area, both return the reference. Bisection halves toward the
    // reference until inside, giving the reference after 20 tries, while snapToPolygon picks the
    // qualifying edge point nearest the update.
    if (this.snapToRoadsEnabled) {
      snapped = PolygonSnapper.bisectToBoundary(referencePos, locationPos, this.currentRoute);
    } else {
      snapped = PolygonSnapper.snapToPolygon(referencePos, locationPos, this.currentRoute);
    }
    // Writes the result back into the update through z_2.a and z_2.b, so copies taken afterwards
    // show the moved position.
    location.a(
        z_2.a(snapped.b), z_2.b(snapped.a));
  }

  /**
   * Checks branches in order: not indoor, no areas, an area matched by currentLocation, an area
   * matched by the update itself, then no match; each path appends a raw/result pair or flushes
   * batches.
   */
  void processLocation(p_2 location) {
    // Copied before any change so every pair keeps the untouched input beside the possibly moved
    // result.
    n_2 rawCopy = location.d();
    if (!isIndoor(location)) {
      // Leaving indoor mode drops area state and closes each open batch with a raw/raw pair before
      // handing it to pathSnapper.
      reset();
      if (!this.pendingRaw.isEmpty()) {
        addSnapped(rawCopy, rawCopy);
        this.pathSnapper.recordPendingBatch(this.pendingRaw, this.pendingSnapped);
        clearSnapped();
      }
      if (!this.outputRaw.isEmpty()) {
        addOutput(rawCopy, rawCopy);
        this.pathSnapper.recordOutputBatch(this.outputRaw, this.outputSnapped);
        clearOutputs();
      }
      return;
    }
    expireStale(location);
    var buildingLevels = this.routeSegments;
    // Without areas the update passes through; the pending batch keeps growing while the output
    // batch is closed and flushed.
    if (buildingLevels == null) {
      addSnapped(rawCopy, rawCopy);
      if (!this.outputRaw.isEmpty()) {
        addOutput(rawCopy, rawCopy);
        this.pathSnapper.recordOutputBatch(this.outputRaw, this.outputSnapped);
        clearOutputs();
      }
      return;
    }
    // currentLocation, already aged below 30 s by expireStale, decides the area ahead of the
    // update's own position.
    if (this.currentLocation != null) {
      com.google.android.libraries.navigation.internal.ql.a_2 matchedLevel =
          findRouteAt(this.currentLocation, buildingLevels);
      if (matchedLevel != null) {
        // A different area clears history, so a later route-change vote starts clean.
        if (this.currentRoute != matchedLevel) {
          reset();
          this.currentRoute = matchedLevel;
        }
        long now = location.a();
        this.routeHistory.add(ar_2.a(matchedLevel, now));
        // An update inside that area becomes previousLocation and is either kept as is or pulled
        // toward currentLocation via extrapolate.
        if (isOnRoute(rawCopy, matchedLevel)) {
          this.previousLocation = rawCopy;
          if (this.useDirectSnap) {
            addSnapped(rawCopy, rawCopy);
            addOutput(rawCopy, rawCopy);
            return;
          }
          extrapolate(this.currentLocation, location, SNAP_TIMEOUT_MS);
          n_2 snappedCopy = location.d();
          addSnapped(rawCopy, snappedCopy);
          addOutput(rawCopy, snappedCopy);
          return;
        }
        // An update outside currentLocation's area is snapped back into it.
        snapToRoute(location);
        n_2 snappedCopy = location.d();
        addSnapped(rawCopy, snappedCopy);
        addOutput(rawCopy, snappedCopy);
        return;
      }
    }
    com.google.android.libraries.navigation.internal.ql.a_2 matchedLevel =
        findRouteAt(rawCopy, this.routeSegments);
    long now = location.a();
    // Misses are recorded too, as null, and count against a pending area change in
    // isDominantRoute.
    this.routeHistory.add(ar_2.a(matchedLevel, now));
    // With no match and no earlier in-area location, the update passes through and the output
    // batch is flushed.
    if (matchedLevel == null && this.previousLocation == null) {
      addSnapped(rawCopy, rawCopy);
      if (!this.outputRaw.isEmpty()) {
        addOutput(rawCopy, rawCopy);
        this.pathSnapper.recordOutputBatch(this.outputRaw, this.outputSnapped);
        clearOutputs();
      }
      return;
    }
    // The update lands in an area other than the current one. The first such update starts the
    // change timer, and the switch happens once isDominantRoute agrees; until then the update is
    // snapped back into the current area.
    if (matchedLevel != null
        && matchedLevel != this.currentRoute
        && this.currentRoute != null
        && this.previousLocation != null) {
      if (this.routeChangeTime == null) {
        this.routeChangeTime = location.a();
      }
      if (isDominantRoute(matchedLevel, now)) {
        // reset clears routeChangeTime and history, so the new area starts its own vote; the
        // update itself stays unmoved.
        reset();
        this.previousLocation = rawCopy;
        this.currentRoute = matchedLevel;
      } else {
        snapToRoute(location);
      }
      n_2 snappedCopy = location.d();
      addSnapped(rawCopy, snappedCopy);
      addOutput(rawCopy, snappedCopy);
      return;
    }
    // Same area as before, or nothing to compare with: adopt the match and pass the update
    // through.
    if (matchedLevel != null) {
      this.previousLocation = rawCopy;
      this.currentRoute = matchedLevel;
      addSnapped(rawCopy, rawCopy);
      addOutput(rawCopy, rawCopy);
      return;
    }
    // No match but a previousLocation under 2 minutes old: snap the update back into currentRoute.
    snapToRoute(location);
    n_2 snappedCopy = location.d();
    addSnapped(rawCopy, snappedCopy);
    addOutput(rawCopy, snappedCopy);
  }

  @Override
  public void a(p_2 update) {
    // Snapshot taken before processing; the second copy, taken afterwards, shows any snapping or
    // extrapolation.
    n_2 rawSnapshot = update.d();
    if (this.started && this.indoorEnabled && this.snapEnabled) {
      // Updates inside the isRecentIndoor hold are dropped entirely and recorded in no list.
      if (!isRecentIndoor(update)) {
        processLocation(update);
        this.rawInputs.add(rawSnapshot);
        this.snappedInputs.add(update.d());
      }
    }
  }

  final class IndoorSignalListener {

    /**
     * Readings failing e() are ignored; others are timestamped by clock.c() and classed against
     * indoorSignalThreshold after trimming.
     */
    public final void onSignalUpdate(af_2 signalReading) {
      if (!signalReading.e()) {
        return;
      }
      float signalLevel = signalReading.b;
      Long now = clock.c();
      trimSignalHistory(now);
      if (signalLevel <= indoorSignalThreshold) {
        signalHistory.add(ar_2.a(d_2.a_2.INDOOR, now));
      } else {
        signalHistory.add(ar_2.a(d_2.a_2.OUTDOOR, now));
      }
      lastSignal = signalLevel;
    }
  }

  class LocationListener {

    public void onLocation(f fix) {
      // Locations with d above 25 are ignored; a kept one replaces currentLocation, which
      // processLocation matches against.
      if (fix.d > 25.0f) {
        return;
      }
      p_2 update =
          new p_2().a(fix.a).a(fix.b, fix.c);
      update.d = fix.d;
      currentLocation = update.d();
    }
  }

  class RouteListener {

    public void onRouteUpdate(com.google.android.libraries.navigation.internal.qj.a_2 itemCollection) {
      itemCollection.a.size();
      // Replaces the area collection wholesale; currentRoute may still refer to an area no longer
      // in it until the next match or reset.
      routeSegments = itemCollection.a;
    }
  }

  class StateListener {

    public final void onStateChanged(com.google.android.libraries.navigation.internal.ff.e_2 indoorStateEvent) {
      // Gates a and is mirrored into pathSnapper.
      indoorEnabled = indoorStateEvent.a;
      pathSnapper.setIndoorEnabled(indoorEnabled);
    }

    public void onSettingsEvent(com.google.android.libraries.navigation.internal.ad.c_2 settingsEvent) {
      throw new NoSuchMethodError();
    }
  }
}
