package com.google.android.libraries.navigation.internal.route9;

import com.google.android.libraries.geo.mapcore.api.model.af_2;
import com.google.android.libraries.geo.mapcore.api.model.at_2;
import com.google.android.libraries.geo.mapcore.api.model.s_2;
import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.guidance2.ce_2;
import com.google.android.libraries.navigation.internal.routing4.bt_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tracks the progress along the current route and notifies the registered listeners. */
public final class EventBus2 {
  /**
   * Returns the remaining path of the current route as a list of lat/lng points.
   */
  public final List<s_2> getRemainingPath() {
    if (!hasRoute()) {
      return eb_2.a(new ArrayList<>());
    }

    // The route is read once, so the checks below all use the same value.
    at_2 remainingRoute =
        route.a(-1f);
    // Without a remaining route, a single point of the route is returned.
    if (remainingRoute == null) {
      return eb_2.a(toLatLng(route.a.i.c()));
    }

    // The extra slot is for the passed point that may be put in front.
    List<s_2> remainingPoints = new ArrayList<>(remainingRoute.a() + 1);

    // Start with the most recently passed point, if any.
    if (!passedPoints.isEmpty()) {
      // The last element is the most recent non-null turn added by update.
      remainingPoints.add(toLatLng(passedPoints.get(passedPoints.size() - 1)));
    }

    for (int i = 0; i < remainingRoute.a(); i++) {
      remainingPoints.add(toLatLng(remainingRoute.a(i)));
    }

    return eb_2.a(remainingPoints);
  }

  /**
   * Returns the remaining ETA entries of the current route.
   */
  public final List<com.google.android.libraries.navigation.internal.tg.k_2> getRemainingEtas() {
    // A route must be stored; check with hasRoute() first.
    av_2.a(route, "hasRemainingRoute is false.");
    double completedSeconds = route.a();
    int[] remainingArrivalTimes = route.a.i(completedSeconds);
    int[] remainingDistances = route.a.h(completedSeconds);
    eb_2<ce_2.b_2> remainingDelaySeverities = route.a.z;

    // Entries are built index by index, so all three sources must have the same length. For
    // example, 3 times, 3 distances and 3 severities give 3 entries.
    av_2.b(
        remainingArrivalTimes.length == remainingDistances.length
            && remainingDistances.length == remainingDelaySeverities.size(),
        "ETA array size = %s Distance array size = %s Delay category list size = %s",
        remainingArrivalTimes.length,
        remainingDistances.length,
        remainingDelaySeverities);

    List<com.google.android.libraries.navigation.internal.tg.k_2> remainingEtas =
        new ArrayList<>(remainingArrivalTimes.length);
    for (int i = 0; i < remainingArrivalTimes.length; i++) {
      remainingEtas.add(
          new com.google.android.libraries.navigation.internal.tg.k_2(
              remainingArrivalTimes[i],
              remainingDistances[i],
              remainingDelaySeverities.get(i).e));
    }
    return remainingEtas;
  }

  /** Gets the path that has already been passed by the user. */
  public final List<s_2> getPassedPath() {
    af_2 fullLocations = af_2.a(passedPoints);
    af_2 remainingLocations =
        !passedPoints.isEmpty()
            ? fullLocations.a(
                (float) passedPoints.get(0).a() * 4)
            : fullLocations;
    return toLatLngs(remainingLocations);
  }

  private static s_2 toLatLng(z_2 point) {
    // The arguments are crossed: the first s_2 argument comes from point.b and the second from
    // point.a.
    return new s_2(z_2.a(point.b), z_2.b(point.a));
  }

  private static List<s_2> toLatLngs(af_2 polyline) {
    // The capacity assumes b holds two values per point, so 10 values give room for 5 points.
    List<s_2> route = new ArrayList<>(polyline.b.length / 2);
    for (z_2 point : polyline.f()) {
      route.add(toLatLng(point));
    }
    return route;
  }

  /** Clears the stored route and the mode flag. */
  public final void reset() {
    // Clearing modeSet makes the next threshold check notify every listener. Passed points and
    // listeners are kept.
    modeSet = false;
    route = null;
  }

  /** Gets ETA information for the next step. */
  public final com.google.android.libraries.navigation.internal.tg.k_2 getNextStepEta() {
    av_2.a(route, "hasRemainingRoute is false.");
    double completedSeconds = route.a();
    int[] remainingArrivalTimes = route.a.i(completedSeconds);
    int[] remainingDistances = route.a.h(completedSeconds);
    ce_2.b_2 currentRemainingDelaySeverities = route.a.u();

    // Only index 0, the next entry, is used. Empty arrays throw ArrayIndexOutOfBoundsException.
    return new com.google.android.libraries.navigation.internal.tg.k_2(
        remainingArrivalTimes[0],
        remainingDistances[0],
        currentRemainingDelaySeverities.e);
  }

  /** Whether or not there is a route stored in the state. */
  public final boolean hasRoute() {
    return route != null;
  }

  /** Removes a change listener from the list. */
  public final void removeChangeListener(com.google.android.libraries.navigation.internal.sh.h listener) {
    changeListeners.remove(listener);
  }

  /**
   * Adds a thresholding change listener.
   *
   * @param stepThreshold the number of steps that must be passed for a shift to be reported.
   * @param offsetThreshold the change in offset since the last threshold event that must be
   *     reached for a shift to be reported.
   * @param listener the listener to invoke when events occur.
   */
  public final void addThresholdListener(int stepThreshold, int offsetThreshold,
      com.google.android.libraries.navigation.internal.sh.f listener) {
    ThresholdListener list = new ThresholdListener(stepThreshold, offsetThreshold, listener);
    thresholdListeners.add(list);
  }

  /** Adds a change listener. */
  public final void addChangeListener(com.google.android.libraries.navigation.internal.sh.h listener) {
    changeListeners.add(listener);
  }

  /** Notifies the threshold listeners whose thresholds were passed. */
  private final void notifyThresholds(bt_2 to) {
    int stepIndex = route.c();
    int totalOffset = route.g;

    // A value of -1 means the position is unknown, so listeners are not notified and keep their
    // last values.
    if (stepIndex == -1 || totalOffset == -1) {
      return;
    }

    // Always notify on the first call or when the mode changes.
    boolean forceUpdate = !modeSet || !to.equals(lastMode);
    if (forceUpdate) {
      modeSet = true;
      lastMode = to;
    }
    for (ThresholdListener listener : thresholdListeners) {
      boolean change = forceUpdate;

      // Compare previous and new locations to see whether a threshold change happened.
      if (!change) {
        int stepDifference = Math.abs(stepIndex - listener.lastStepIndex);
        int offsetDifference = Math.abs(totalOffset - listener.lastOffset);
        // The > 0 checks keep a threshold of 0 from firing when nothing moved. Differences are
        // absolute, so with stepThreshold 2 and a last step of 3, reaching step 5 fires, and so
        // does going back to 1.
        if ((stepDifference > 0 && stepDifference >= listener.stepThreshold)
            || (offsetDifference > 0 && offsetDifference >= listener.offsetThreshold)) {
          change = true;
        }
      }

      // Notify any threshold changes and reset the initial location values.
      if (change) {
        // Reset the thresholds for next time.
        listener.lastStepIndex = stepIndex;
        listener.lastOffset = totalOffset;
        listener.listener.a();
      }
    }
  }

  /** Removes a threshold listener from the list of registered listeners. */
  public final void removeThresholdListener(com.google.android.libraries.navigation.internal.sh.f listener) {
    List<ThresholdListener> listeners = new ArrayList<>();
    for (ThresholdListener toRemove : thresholdListeners) {
      // Every registration with an equal listener is removed, not only the first.
      if (toRemove.listener.equals(listener)) {
        listeners.add(toRemove);
      }
    }
    thresholdListeners.removeAll(listeners);
  }

  /** Updates the state with a new guidance state. */
  public final void update(z_2 newTurn,
      com.google.android.libraries.navigation.internal.um.g_2 guidance, bt_2 stop) {
    // A null turn leaves the passed path unchanged.
    if (newTurn != null) {
      this.passedPoints.add(newTurn);
    }

    com.google.android.libraries.navigation.internal.ta.a_2 newRoute = guidance.i.c();
    // This must be computed before route is replaced, since it compares the old route with the new
    // one.
    boolean routeChanged = route == null
        || !com.google.android.libraries.navigation.internal.aak.ap_2.a(route.a, newRoute.a);
    route = newRoute;

    // notifyThresholds reads route, so it must run after the assignment above.
    if (!thresholdListeners.isEmpty()) {
      notifyThresholds(stop);
    }

    // Notify the route change listener when the route changes.
    if (routeChangeListener != null && routeChanged) {
      routeChangeListener.r_();
    }

    // Progress listeners learn either of a new route or of progress on the same route.
    if (routeChanged) {
      for (com.google.android.libraries.navigation.internal.sh.k_2 list : progressListeners) {
        list.r_();
      }
    } else {
      for (com.google.android.libraries.navigation.internal.sh.n_2 list : progressListeners) {
        list.a();
      }

      // Change listeners hear only of progress on an unchanged route.
      if (guidance.e()) {
        for (com.google.android.libraries.navigation.internal.sh.h list : changeListeners) {
          list.a();
        }
      }
    }

    boolean delayed = guidance.d();
    // Notification happens only when the delay state flips. It starts false, so the first delayed
    // state calls b().
    if (delayed != lastDelayState) {
      for (com.google.android.libraries.navigation.internal.sh.g_2 listener : stateListeners) {
        if (delayed) {
          listener.b();
        } else {
          listener.a();
        }
        lastDelayState = delayed;
      }
    }
  }

  /** Clears the stored points for the passed route. */
  public final void clearPassedPoints() {
    passedPoints.clear();
  }

  /**
   * modeSet and lastMode force a threshold notification on the first update and whenever the mode
   * changes.
   */
  private boolean modeSet = false;
  private boolean lastDelayState = false;
  private bt_2 lastMode;
  /** Listener that is notified when the route changes. */
  public com.google.android.libraries.navigation.internal.sh.k_2 routeChangeListener = null;
  /** Listeners notified on each update, of a new route or of progress on the same route. */
  private final CopyOnWriteArrayList<com.google.android.libraries.navigation.internal.sh.n_2> progressListeners =
      new CopyOnWriteArrayList<>();
  /** Listeners notified on progress updates whose guidance state reports a change. */
  private final CopyOnWriteArrayList<com.google.android.libraries.navigation.internal.sh.h> changeListeners =
      new CopyOnWriteArrayList<>();
  /** Listeners notified when the guidance delay state flips. */
  private final CopyOnWriteArrayList<com.google.android.libraries.navigation.internal.sh.g_2> stateListeners =
      new CopyOnWriteArrayList<>();
  /**
   * A point is added for each non-null turn, and the list is emptied only by clearPassedPoints.
   */
  private final List<z_2> passedPoints = new ArrayList<>();
  private com.google.android.libraries.navigation.internal.ta.a_2 route = null;
  /** Listeners notified when route progress passes their thresholds. */
  private final CopyOnWriteArrayList<ThresholdListener> thresholdListeners =
      new CopyOnWriteArrayList<>();
}
