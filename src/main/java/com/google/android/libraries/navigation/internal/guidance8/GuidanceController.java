/*
 * Decides whether a free-drive guidance session should run, based on three flags that the
 * NavigationSession callbacks change. start() clears and stop() sets foregroundStarted, while
 * pause() sets and resume() clears cameraVisible; each then calls updateGuidanceState, which
 * builds a new drive session or unmutes the callback only when the wanted state differs from the
 * current one. onIntent installs a caller-supplied session and sets pendingResume, which blocks
 * automatic start until finish() runs. All mutators are synchronized on the instance.
 */
package com.google.android.libraries.navigation.internal.guidance8;

import android.content.Intent;

import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.routing6.NavigationSession;
import com.google.android.libraries.navigation.internal.navsession.NavSession;
import com.google.android.libraries.navigation.internal.navsession.NavSessionBuilder;
import com.google.android.libraries.navigation.internal.navsession.NavigationCallback;
import com.google.android.libraries.navigation.internal.routes.RouteRequest;
import com.google.android.libraries.navigation.internal.intents.IntentHolder;

/**
 * Manages the navigation session state.
 */
public final class GuidanceController implements NavigationSession {

  private final NavigationCallback sessionController;

  private final IntentHolder routeContext;

  private boolean guidanceActive;

  /**
   * Set only by onIntent. While it is true, updateGuidanceState never starts or stops guidance, so
   * the intent's session stays in place until finish() clears the flag through startGuidance or
   * resumeGuidance.
   */
  private boolean pendingResume;

  private boolean foregroundStarted;

  private boolean cameraVisible;

  GuidanceController(NavigationCallback sessionController,
    IntentHolder routeContext) {
    this.sessionController = sessionController;
    this.routeContext = routeContext;
  }

  /**
   * Start a free drive session.
   */
  private void startGuidance() {
    NavSession session = NavSessionBuilder.forFreeNav(RouteRequest.forMode(TravelMode2.DRIVE)).build();
    sessionController.setSession(session);
    setState(/* guidanceActive= */ true, /* pendingResume= */ false);
  }

  private void stopGuidance() {
    sessionController.setMuted(false);
    setState(/* guidanceActive= */ false, /* pendingResume= */ false);
  }

  private void resumeGuidance() {
    sessionController.setMuted(true);
    setState(/* guidanceActive= */ false, /* pendingResume= */ false);
  }

  /**
   * Update the state of local navigation, to re-evaluate if we should have guidance or not.
   */
  private void updateGuidanceState() {
    // Example: after onIntent (pendingResume true), a pause() that sets cameraVisible still gives
    // guidanceVisible false; guidanceActive is also false, so nothing happens until pendingResume
    // is cleared.
    boolean guidanceVisible = !pendingResume && (foregroundStarted || cameraVisible);
    // Acting only on a mismatch stops repeated callbacks from rebuilding the session or re-sending
    // the mute setting.
    if (guidanceVisible && !guidanceActive) {
      startGuidance();
    } else if (!guidanceVisible && guidanceActive) {
      stopGuidance();
    }
  }

  @Override
  public synchronized void start() {
    foregroundStarted = false;
    updateGuidanceState();
  }

  @Override
  public synchronized void stop() {
    foregroundStarted = true;
    updateGuidanceState();
  }

  @Override
  public synchronized void pause() {
    cameraVisible = true;
    updateGuidanceState();
  }

  @Override
  public synchronized void resume() {
    cameraVisible = false;
    updateGuidanceState();
  }

  @Override
  public synchronized void finish() {
    // Unlike updateGuidanceState, this ignores pendingResume and guidanceActive, so a new session
    // is built whenever either flag is set, even while one is running.
    if (foregroundStarted || cameraVisible) {
      startGuidance();
    } else if (pendingResume) {
      resumeGuidance();
    }
  }

  /**
   * Starts the given session, optionally with a new intent.
   */
  @Override
  public synchronized void onIntent(NavSession session, Intent intent) {
    if (intent != null) {
      // If we got new intent, update previous.
      routeContext.intent = intent;
    }
    sessionController.setSession(session);
    // guidanceActive is left false, so isActive() reports false for a session supplied by an
    // intent.
    setState(/* guidanceActive= */ false, /* pendingResume= */ true);
  }

  private void setState(boolean guidanceActive, boolean pendingResume) {
    this.guidanceActive = guidanceActive;
    this.pendingResume = pendingResume;
  }

  @Override
  public final boolean isActive() {
    return guidanceActive;
  }
}
