/*
 * Extends the base driving session so that starting and stopping also subscribe it to and
 * unsubscribe it from the environment's event bus, and it handles the location and status events
 * that come from that bus. The started field records whether b() or a() ran last. When navigation
 * turns on, it decides whether a.b() or b() is called.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import com.google.android.libraries.navigation.internal.add.fc_2;
import com.google.android.libraries.navigation.internal.add.hd_2;

public final class DrivingSession extends com.google.android.libraries.navigation.internal.add.fe_2 {
  private boolean started = true;
  /**
   * Makes handleStatusEvent act only once per object, since nothing in this class clears it.
   */
  private boolean statusEventHandled = false;
  private final com.google.android.libraries.navigation.environment.p_2 environment;

  public DrivingSession(
      com.google.android.libraries.navigation.internal.add.bc_2 settingsProvider,
      com.google.android.libraries.navigation.internal.add.aa_2 surface,
      fc_2 clock,
      com.google.android.libraries.navigation.internal.add.ff_2 callback,
      com.google.android.libraries.navigation.internal.no.o_2 mapDelegate,
      hd_2 startupTracker,
      com.google.android.libraries.navigation.internal.aak.cc_2<com.google.android.libraries.navigation.internal.adc.p_2> camera,
      com.google.android.libraries.navigation.internal.add.br_2 mapActivityCallback,
      com.google.android.libraries.navigation.environment.p_2 environment) {
    super(settingsProvider, surface, clock, callback, mapDelegate, startupTracker, camera, mapActivityCallback);
    this.environment = environment;
  }

  @Override
  public void a() {
    // Unsubscription happens only while the inherited flag b is set, and always before super.a()
    // runs.
    if (b) {
      environment.m().a(this);
    }
    super.a();
    started = false;
  }

  @Override
  public void b() {
    // Subscription happens only while b is clear, and before super.b() runs.
    if (!b) {
      NavigationEventSubscriber.registerSubscribers(environment.m(), this);
    }
    super.b();
    started = true;
  }

  public void handleStatusEvent() {
    if (!statusEventHandled) {
      // Reached only on the first status event, because the flag below blocks every later call.
      environment.ap().d();
      statusEventHandled = true;
    }
  }

  @Override
  public void b(boolean navigating) {
    a.c(navigating);
    // When a.d() is true after the new state has been recorded, the start logic below is skipped.
    if (a.d()) {
      return;
    }
    if (navigating) {
      if (!started) {
        a.b();
      } else {
        b();
      }
    }
  }

  @Override
  public void a(boolean navigating) {
    a.a(navigating);
  }

  public void onLocationEvent(com.google.android.libraries.navigation.internal.el.s_2 event) {
    com.google.android.libraries.navigation.internal.el.n_2 update =
        (com.google.android.libraries.navigation.internal.el.n_2) event.b();
    if (update == null) {
      return;
    }
    com.google.android.libraries.navigation.internal.el.n_2 innerUpdate = update.h;
    if (innerUpdate == null) {
      return;
    }
    // Both the outer update and its nested h update must be present; if either is null the event
    // is dropped silently.
    a(com.google.android.libraries.navigation.internal.el.r_2.a(innerUpdate));
  }
}
