/*
 * Turns sensor readings, snap results and speed samples into observation events for a
 * NavigationEventSink, throttled by time read from clock.c(). Each input stamps its own last-seen
 * time. onSnapResult waits 5 seconds after the last sensor reading and speed sample before
 * emitting, and onSpeedSample waits 5 seconds after the last sensor reading. Every path goes
 * through emit, which also requires 900 ms since the last event, 2 seconds since a reset, an
 * earlier fix and a non-null sink. tick emits a plain type-0 event only after snap, speed and
 * sensor inputs have all been silent for 2 seconds.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.bp.i_2;
import com.google.android.libraries.navigation.internal.el.p_2;
import com.google.android.libraries.navigation.internal.es.af_2;
import com.google.android.libraries.navigation.internal.jo.bg_2;

/**
 * Emits observation events derived from sensor readings, snap results, and speed samples to a
 * NavigationEventSink.
 */
public final class NavigationEventEmitter {

  private final com.google.android.libraries.navigation.internal.ob.a_2 clock;

  // Track last event timestamps.
  private boolean hasFix = false;
  private boolean hasSpeedReading = false;
  /**
   * Starting at -5000 puts these times far enough back that the 2- and 5-second gap checks pass
   * from clock reading 0 onward, since 0 - (-5000) = 5000 >= 5000.
   */
  private long lastSnapTime = -5000;
  private long lastSpeedSampleTime = -5000;
  private long lastSensorTime = -5000;
  private long lastResetTime = -5000;
  /**
   * Starting at -900 lets the 900 ms throttle pass at clock reading 0, since 0 - (-900) is not
   * below 900.
   */
  private long lastEmitTime = -900;

  private NavigationEventSink sink;

  public NavigationEventEmitter(com.google.android.libraries.navigation.internal.ob.a_2 clock) {
    this.clock = av_2.a(clock);
  }

  private void emitBasic(long currentTimeMillis) {
    bg_2.LOCATION_DISPATCHER.a(true);
    emit(currentTimeMillis, 0, Double.NaN);
  }

  private void emitTyped(long currentTimeMillis, int type) {
    bg_2.LOCATION_DISPATCHER.a(true);
    emit(currentTimeMillis, type, Double.NaN);
  }

  private void emitWithSpeed(long currentTimeMillis, int type, float speed) {
    bg_2.LOCATION_DISPATCHER.a(true);
    // Speed stays NaN until some input has had a positive speed, and NaN is what makes emit leave
    // the speed field unset. Once hasSpeedReading is set it is never cleared.
    emit(currentTimeMillis, type, hasSpeedReading ? speed : Double.NaN);
  }

  private void emit(long currentTimeMillis, int type, double speed) {
    bg_2.LOCATION_DISPATCHER.a(true);

    // Enforce throttle.
    if (currentTimeMillis - lastEmitTime < 900) {
      return;
    }
    if (!elapsedAtLeast2s(currentTimeMillis, lastResetTime)) {
      return;
    }
    if (!hasFix) {
      return;
    }

    // Don't emit anything if no one is listening.
    if (sink == null) {
      return;
    }

    lastEmitTime = currentTimeMillis;

    ap_2.b_2 builder =
        (com.google.android.libraries.navigation.internal.aeu.h.a_2)
            com.google.android.libraries.navigation.internal.aeu.h.a.o();
    if (!builder.b.y()) {
      builder.o();
    }
    com.google.android.libraries.navigation.internal.aeu.h measurement =
        (com.google.android.libraries.navigation.internal.aeu.h) builder.b;
    // The type goes into c, with bit 1 set in b; speed goes into d, with bit 2 set, only when it
    // is not NaN.
    measurement.b |= 1;
    measurement.c = type;
    if (!Double.isNaN(speed)) {
      if (!builder.b.y()) {
        builder.o();
      }
      com.google.android.libraries.navigation.internal.aeu.h speedMeasurement =
          (com.google.android.libraries.navigation.internal.aeu.h) builder.b;
      speedMeasurement.b |= 2;
      speedMeasurement.d = speed;
    }

    ap_2.b_2 eventBuilder =
        (com.google.android.libraries.navigation.internal.aeu.u_2.a_2)
            com.google.android.libraries.navigation.internal.aeu.u_2.a.o();
    if (!eventBuilder.b.y()) {
      eventBuilder.o();
    }
    ap_2 eventMessage = eventBuilder.b;
    com.google.android.libraries.navigation.internal.aeu.u_2 event =
        (com.google.android.libraries.navigation.internal.aeu.u_2) eventMessage;
    event.b = 1 | event.b;
    event.e = currentTimeMillis;
    if (!eventMessage.y()) {
      eventBuilder.o();
    }
    com.google.android.libraries.navigation.internal.aeu.u_2 eventWithMeasurement =
        (com.google.android.libraries.navigation.internal.aeu.u_2) eventBuilder.b;
    com.google.android.libraries.navigation.internal.aeu.h observation =
        (com.google.android.libraries.navigation.internal.aeu.h) builder.m();
    observation.getClass();
    eventWithMeasurement.d = observation;
    eventWithMeasurement.c = 6;

    sink.onEvent((com.google.android.libraries.navigation.internal.aeu.u_2) eventBuilder.m());
  }

  private boolean isDue(long t) {
    bg_2.LOCATION_DISPATCHER.a(true);
    // All three sources must have been quiet for 2 seconds, so tick produces an event only when no
    // input has arrived recently.
    return elapsedAtLeast2s(t, lastSnapTime)
        && elapsedAtLeast2s(t, lastSpeedSampleTime)
        && elapsedAtLeast2s(t, lastSensorTime);
  }

  public void tick() {
    bg_2.LOCATION_DISPATCHER.a(true);

    long currentTimeMillis = clock.c();
    if (isDue(currentTimeMillis)) {
      emitBasic(currentTimeMillis);
    }
  }

  public void setSink(NavigationEventSink sink) {
    bg_2.LOCATION_DISPATCHER.a(true);

    this.sink = sink;
  }

  public void onSensorReading(i_2 s) {
    long currentTimeMillis = clock.c();
    // Sensor readings try to emit at once, limited only by emit's checks, and their timestamp
    // holds back snap and speed events for 5 seconds.
    hasFix = true;
    if (s.b() && s.c > 0) {
      hasSpeedReading = true;
    }
    lastSensorTime = currentTimeMillis;
    if (s.b()) {
      emitWithSpeed(currentTimeMillis, s.a, s.c);
    } else {
      emitTyped(currentTimeMillis, s.a);
    }
  }

  public void onSnapResult(p_2 result) {
    bg_2.LOCATION_DISPATCHER.a(true);

    long currentTimeMillis = clock.c();
    int segment = -1;
    if (result.v) {
      lastSnapTime = currentTimeMillis;
      segment = result.w;
      this.hasFix = true;
    }
    // A reset recorded here also blocks this same call, because emit then sees 0 ms since
    // lastResetTime and rejects everything for the next 2 seconds.
    if (result.x) {
      lastResetTime = currentTimeMillis;
    }

    // Apply a longer throttle after other events.
    if (!elapsedAtLeast5s(currentTimeMillis, lastSensorTime)) {
      return;
    }
    if (!elapsedAtLeast5s(currentTimeMillis, lastSpeedSampleTime)) {
      return;
    }
    if (segment == -1) {
      // Nothing to report without a segment.
      return;
    }
    emitTyped(currentTimeMillis, segment);
  }

  public void onSpeedSample(af_2 sample) {
    long currentTimeMillis = clock.c();
    hasFix = true;
    if (sample.b() && sample.c > 0) {
      hasSpeedReading = true;
    }
    // This time is stamped before the throttle check, so a throttled sample still delays both tick
    // and onSnapResult.
    lastSpeedSampleTime = currentTimeMillis;

    // Apply a longer throttle after sensor readings.
    if (!elapsedAtLeast5s(currentTimeMillis, lastSensorTime)) {
      return;
    }
    if (sample.b()) {
      emitWithSpeed(currentTimeMillis, sample.a, sample.c);
    } else {
      emitTyped(currentTimeMillis, sample.a);
    }
  }

  private static boolean elapsedAtLeast2s(long currentTimeMillis, long otherTimeMillis) {
    return (currentTimeMillis - otherTimeMillis) >= 2000;
  }

  private static boolean elapsedAtLeast5s(long currentTimeMillis, long otherTimeMillis) {
    return (currentTimeMillis - otherTimeMillis) >= 5000;
  }
}
