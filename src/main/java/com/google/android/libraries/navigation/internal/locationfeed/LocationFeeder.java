package com.google.android.libraries.navigation.internal.locationfeed;

import android.location.Location;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.locationevents.LocationEvents;
import com.google.android.libraries.navigation.internal.locationevents.TimingConfig;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.concurrent.TimeUnit;

/**
 * A feeder that feeds a fixed location every second.
 * The location is given to the constructor and gets fresh timestamps on each update.
 */
class LocationFeeder implements Feeder {
  /**
   * The logger is created here but never used in this class.
   */
  private static final g_2 logger = g_2.a("com/google/android/libraries/navigation/internal/gy/n");
  private static final String tag = LocationFeeder.class.getSimpleName();
  private final EventBus2 sink;
  private final Clock clock;
  private final Location location;

  LocationFeeder(EventBus2 sink, Clock clock, Location location) {
    this.sink = av_2.a(sink);
    this.clock = av_2.a(clock);
    this.location = av_2.a(location);
  }

  @Override
  public void feed(WorkerControl worker) {
    while (worker.shouldContinue()) {
      // Refresh the timestamps of the fixed location before feeding it:
      location.setTime(clock.currentTimeMillis());
      // Elapsed-realtime nanos come from the clock's millisecond reading, so 1500 ms becomes
      // 1,500,000,000 ns and the sub-millisecond part is always zero.
      location.setElapsedRealtimeNanos(TimeUnit.MILLISECONDS.toNanos(clock.elapsedRealtime()));
      // The same TimingConfig is posted before every location, so receivers always see these
      // timing settings ahead of each fix.
      sink.post(new TimingConfig(6, 6, 30.0f, 30.0f, false));
      sink.post(LocationEvents.fromLocation(location));
      // Updates from this feeder are tagged with the class's simple name.
      worker.onEvent(tag);
      worker.sleep(1000);
    }
  }
}
