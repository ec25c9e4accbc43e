/*
 * Implements RoadSnappedLocationProvider by registering each public listener with the navigation
 * engine, wrapped in a LocationListenerAdapter. Each add or remove first calls onAccepted or
 * onDeclined on a TrackRecorder and then changes the engine's listener set. Both methods are
 * synchronized on the provider, so no other add or remove runs between those two steps.
 * resetFreeNav restarts the engine. Every call reports any Error or RuntimeException to
 * ErrorReporter and then rethrows it.
 */
package com.google.android.libraries.navigation.internal.guidance5;

import android.content.Context;

import com.google.android.libraries.navigation.RoadSnappedLocationProvider;
import com.google.android.libraries.navigation.environment.ErrorReporter;
import com.google.android.libraries.navigation.internal.engine.NavigationEngine;
import com.google.android.libraries.navigation.internal.routing6.NavigationListener;
import com.google.android.libraries.navigation.internal.requests.RequestDispatcher;

import java.util.concurrent.ScheduledExecutorService;

public final class RoadSnappedProvider implements RoadSnappedLocationProvider {
  private final NavigationListener engine;
  private final TermsCallback locator;

  public RoadSnappedProvider(
      NavigationEngine engine,
      Context context,
      RequestDispatcher requestDispatcher,
      ScheduledExecutorService executor) {
    this.engine = engine;
    // The recorder is built once per provider from the context, the dispatcher, a temp-file
    // creator and the executor.
    this.locator =
        new TrackRecorder(
            context,
            requestDispatcher,
            new EventTrackTempFileCreator(context),
            executor);
  }

  @Override
  public final synchronized void addLocationListener(LocationListener listener) {
    try {
      this.locator.onAccepted();
      this.engine.addLocationListener(new LocationListenerAdapter(listener));
    } catch (Error | RuntimeException e) {
      ErrorReporter.report(e);
      throw e;
    }
  }

  @Override
  public final synchronized void removeLocationListener(LocationListener listener) {
    try {
      this.locator.onDeclined();
      this.engine.removeLocationListener(new LocationListenerAdapter(listener));
    } catch (Error | RuntimeException e) {
      ErrorReporter.report(e);
      throw e;
    }
  }

  @Override
  public final void resetFreeNav() {
    try {
      this.engine.start();
    } catch (Error | RuntimeException e) {
      ErrorReporter.report(e);
      throw e;
    }
  }
}
