/*
 * Tracks the guidance state and the latest status and notifies registered listeners when either
 * changes. Each route event, on whichever thread calls it, becomes a task on the injected
 * executor, and that task sets the state and then builds and publishes a Status, so listeners see
 * the state change before the matching status change. After construction, the two volatile fields
 * are written only inside those tasks, while getters read them without locking. Listeners are
 * filtered by type, so StateListener, StatusListener and RerouteListener each receive only their
 * own callback.
 */
package com.google.android.libraries.geo.navcore.guidance.impl;

import com.google.android.libraries.navigation.internal.aao.ah_2;
import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.guidance.ClockSource;
import com.google.android.libraries.navigation.internal.guidance.ClockSourceHelper;
import com.google.android.libraries.navigation.internal.guidance.RerouteListener;
import com.google.android.libraries.navigation.internal.listeners.ListenerSet;
import com.google.android.libraries.navigation.internal.route.CruiseUpdate;
import com.google.android.libraries.navigation.internal.route.GuidanceUpdate;
import com.google.android.libraries.navigation.internal.routing.RerouteReason;

import java.util.concurrent.Executor;

public final class GuidanceStateManager implements RouteEventListener, ClockSource {
  private static final g_2 logger;

  /**
   * Starts as OFF with no update and no route; setStatus replaces it only when the new status is
   * not equal, so an equal status is dropped without notifying anyone.
   */
  private volatile Status status = Status.create(State.OFF, null, null);
  private volatile State state;

  private final ListenerSet<Listener> listeners = new ListenerSet<>();
  /**
   * Runs every transition and reroute notification; with a single-threaded executor, events are
   * applied in the order they were called.
   */
  private final Executor executor;

  static {
    logger = g_2.a("com/google/android/libraries/geo/navcore/guidance/impl/q");
  }

  public GuidanceStateManager(Executor executorToUse) {
    this.state = State.OFF;
    this.executor = executorToUse;
  }

  @Override
  public final State getState() {
    return this.state;
  }

  @Override
  public final Status getStatus() {
    return this.status;
  }

  @Override
  public final void registerListenerOn(Listener listener, Executor onExecutor) {
    this.listeners.add(listener, onExecutor, false);
  }

  /**
   * Captures the old state before overwriting it so StateListeners receive both; setting the
   * current state again notifies nobody.
   */
  private final void setState(State state) {
    if (state != this.state) {
      State oldState = this.state;
      this.state = state;
      this.listeners.dispatch(listener -> {
        if (listener instanceof StateListener) {
          ((StateListener) listener).onStateChanged(oldState, state);
        }
      });
    }
  }

  /**
   * <p>
   * Runs on {@link #executor}: moves to the given state and publishes a status built from it.
   *
   *
   * @param oldState The state to move to.
   * @param route If not null, the new status will include it.
   * @param updateReason If not null, the new status will include it.
   */

  private final void transition(final State oldState, CruiseUpdate route, GuidanceUpdate updateReason) {
    // State and status change inside the task, not on the caller's thread, so a getter called
    // right after an event may still return the old values.
    executor.execute(() -> {
      setState(oldState);
      Status status = Status.create(oldState, updateReason, route);
      g_2.b.a(ah_2.SMALL);
      oldState.name();
      setStatus(status);
    });
  }

  private final void setStatus(final Status status) {
    if (!(this.status.equals(status))) {
      this.status = status;
      this.listeners.dispatch(listener -> {
        if (listener instanceof StatusListener) {
          ((StatusListener) listener).onStatusChanged(status);
        }
      });
    }
  }

  @Override
  public final void onRerouteWithReason(final GuidanceUpdate rerouteEvent, final RerouteReason reason) {
    // Queues the GUIDING transition before the reroute notice; on an executor that runs tasks in
    // order, listeners see the status change before onReroute.
    transition(State.GUIDING, null, rerouteEvent);
    postGuidanceStatus(rerouteEvent, reason);
  }

  /**
   * <p>
   * Notifies the {@link RerouteListener}s among {@link #listeners} on {@link #executor}.
   */

  private final void postGuidanceStatus(final GuidanceUpdate rerouteEvent, final RerouteReason reason) {
    executor.execute(
        () -> {
          Status status =
              Status.create(
                  State.GUIDING, rerouteEvent, null);
          this.listeners.dispatch(
                  listener -> {
                    if (listener instanceof RerouteListener) {
                      ((RerouteListener) listener).onReroute();
                    }
                  });
        });
  }

  @Override
  public final boolean isActive() {
    // Delegates to ClockSourceHelper, passing this manager as the clock source.
    return ClockSourceHelper.isActive(this);
  }

  @Override
  public final void reset() {
    // Returns to OFF with no route and no update; listeners hear of it only if the state or the
    // status actually differs.
    transition(State.OFF, null, null);
  }

  @Override
  public final void onRouteUpdate(final CruiseUpdate route) {
    transition(State.CRUISING, route, null);
  }

  @Override
  public final void onRerouteRequest(final GuidanceUpdate rerouteEvent) {
    transition(State.GUIDING, null, rerouteEvent);
  }

  @Override
  public final void registerListener(Listener listener) {
    this.listeners.register(listener);
  }
}
