/*
 * Drives a SearchRouteCallback along a Route and posts a timing setting plus its current location
 * to the event bus on each pass of the worker loop. Elapsed clock time between passes is fed to
 * the callback; once advance returns false, the loop reposts the last location with fresh
 * timestamps for a bounded number of passes.
 */
package com.google.android.libraries.navigation.internal.locationfeed;

import android.location.Location;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.locationevents.LocationEvents;
import com.google.android.libraries.navigation.internal.locationevents.TimingConfig;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.concurrent.TimeUnit;

/**
 * A feeder that feeds the locations of a simulation along a route once a second, and stops a few
 * updates after the simulation has ended.
 */
final class ThrottledLocationFeeder implements Feeder {
  private final EventBus2 sink;
  private final Clock clock;
  private final double delay;
  private final Route config;
  private final float threshold;

  ThrottledLocationFeeder(
      EventBus2 sink,
      Clock clock,
      Route config,
      float threshold,
      double delay) {
    this.sink = av_2.a(sink);
    this.clock = av_2.a(clock);
    this.config = av_2.a(config);
    av_2.a(threshold > 0);
    this.threshold = threshold;
    av_2.a(delay >= 0);
    this.delay = delay;
  }

  @Override
  public final void feed(WorkerControl worker) {
    SearchRouteCallback throttler = 
        new SearchRouteCallback(this.config, threshold, 0f, clock);
    if (delay > 0) {
      throttler.skipAhead(delay);
    }
    // Becomes true the first time advance returns false and is never cleared, after which advance
    // is no longer called.
    boolean allowUpdate = false;
    int updates = 5;
    long past = clock.elapsedRealtime();
    while (worker.shouldContinue()) {
      sink.post(new TimingConfig(6, 6, 30.0f, 30.0f, false));
      // Once the simulation has ended, keep its last location but refresh the timestamps.
      Location output = throttler.location;
      if (allowUpdate) {
        output.setTime(clock.currentTimeMillis());
        output.setElapsedRealtimeNanos(TimeUnit.MILLISECONDS.toNanos(clock.elapsedRealtime()));
      }
      sink.post(LocationEvents.fromLocation(output));
      worker.onEvent(null);
      worker.sleep(1000);
      long present = clock.elapsedRealtime();
      if (!allowUpdate) {
        // The step is the clock gap between passes, including the sleep, e.g. 1000 when the clock
        // moved one second.
        allowUpdate = !throttler.advance(present - past);
      }
      if (allowUpdate) {
        // The pass where allowUpdate turns true takes updates from 5 to 4, later passes take it
        // down to 0, and the next pass breaks, so five refreshed locations follow the end.
        if (updates <= 0) {
          break;
        }
        --updates;
      }
      past = present;
    }
  }
}
