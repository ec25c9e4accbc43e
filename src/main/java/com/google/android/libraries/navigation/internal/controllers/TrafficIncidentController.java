/*
 * Shows, replaces and hides a traffic-incident popup through an IncidentController, driven by
 * traffic updates from an EventSource. setup must run before the listener and update methods,
 * because each one checks its fields with checkNotNull. clickedEventEnabled must also be set by
 * the setter or by restoreState before a traffic update carrying an incident arrives. The popup is
 * updated only while clicked events are enabled and the controller is not hidden. An update with
 * no incident, or with a non-traffic payload, closes the popup.
 */
package com.google.android.libraries.navigation.internal.controllers;

import static com.google.android.libraries.navigation.internal.aak.Checks.checkNotNull;

import android.os.Bundle;

import com.google.android.libraries.navigation.internal.km.ControllerLifecycle;
import com.google.android.libraries.navigation.internal.py.Payload;
import com.google.android.libraries.navigation.internal.py.TrafficPayload;
import com.google.android.libraries.navigation.internal.qa.EventSource;
import com.google.android.libraries.navigation.internal.qa.UserInfoApi;
import com.google.android.libraries.navigation.internal.qc.StateListener;
import com.google.android.libraries.navigation.internal.traffic.TrafficIncidentMetadata;
import com.google.android.libraries.navigation.internal.ve2.IncidentController;

import java.util.concurrent.Executor;

/**
 * Implements the {@link EventSource.Listener} callback and the logic behind showing traffic incidents.
 */
public final class TrafficIncidentController
    implements ControllerLifecycle, EventSource.Listener, StateListener {

  private EventSource registry;
  private IncidentController controller;
  private Executor executor;
  /**
   * Null means not yet decided; restoreState fills it in only in that case, and saveState skips
   * it.
   */
  private Boolean clickedEventEnabled;
  /**
   * Set only by updateIncident, so it is non-null whenever the popup was shown from this class.
   */
  private TrafficIncidentMetadata currentIncident;

  public final void setClickedEventEnabled(boolean enabled) {
    this.clickedEventEnabled = enabled;
  }

  /**
   * Removes this object both as an event listener and as a state listener from the registry.
   */
  public final void registerListeners() {
    checkNotNull(this.registry).removeListener((EventSource.Listener) this);
    checkNotNull(this.registry).removeStateListener(this);
  }

  public final void startListening() {
    // Traffic events are delivered on the stored executor, while the state listener is added
    // without one.
    checkNotNull(this.registry).addListener(this, checkNotNull(this.executor));
    checkNotNull(this.registry).addListener((StateListener) this);
  }

  public final void setup(EventSource registry, Executor executor,
      IncidentController controller) {
    this.registry = registry;
    this.executor = executor;
    this.controller = controller;
  }

  public final void saveState(Bundle outState) {
    if (this.clickedEventEnabled != null) {
      outState.putBoolean("TrafficIncidentController.clickedEventEnabled", this.clickedEventEnabled);
    }
  }

  private final void updateIncident(TrafficIncidentMetadata incident) {
    this.currentIncident = incident;
    checkNotNull(this.controller).showIncident(incident);
  }

  /**
   * A value already set through the setter is kept. Otherwise the saved value is used, defaulting
   * to true, and with no saved Bundle it is true.
   */
  public final void restoreState(Bundle savedInstanceState) {
    if (this.clickedEventEnabled == null) {
      if (savedInstanceState != null) {
        this.clickedEventEnabled =
            savedInstanceState.getBoolean("TrafficIncidentController.clickedEventEnabled",
            true);
      } else {
        this.clickedEventEnabled = Boolean.valueOf(true);
      }
    }
  }

  /**
   * Updates the incident popup based on new traffic information.
   */
  @Override
  public final void onTrafficUpdate(UserInfoApi traffic) {
    Payload payload = traffic.payload;
    if (payload instanceof TrafficPayload) {
      TrafficPayload trafficPayload = (TrafficPayload) payload;
      TrafficIncidentMetadata incident = trafficPayload.incident;
      if (incident != null) {
        if (checkNotNull(this.clickedEventEnabled).booleanValue() && !checkNotNull(this.controller).isHidden()) {
          // A popup that is already showing is replaced only when the new incident's id differs,
          // while a hidden one is shown directly.
          if (checkNotNull(this.controller).isShowing()) {
            updateIncidentIfChanged(incident);
          } else {
            updateIncident(incident);
          }
        }
      } else {
        dismissIncident();
      }
    } else {
      dismissIncident();
    }
  }

  private final void updateIncidentIfChanged(TrafficIncidentMetadata incident) {
    // Relies on currentIncident having been set by an earlier updateIncident whenever the
    // controller reports the popup as showing.
    if (checkNotNull(this.currentIncident).getId() != incident.getId()) {
      updateIncident(incident);
    }
  }

  @Override
  public final boolean dismissIncident() {
    if (checkNotNull(this.controller).isShowing()) {
      closeIncident();
      return true;
    }
    return false;
  }

  private final void closeIncident() {
    checkNotNull(this.controller).hideIncident();
  }
}
