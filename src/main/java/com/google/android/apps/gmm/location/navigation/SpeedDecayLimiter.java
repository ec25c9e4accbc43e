package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.el.p_2;
import com.google.android.libraries.navigation.internal.jm.o_2;

/**
 * Caps the speed of a location after a long gap between samples and lets the cap decay over
 * time until the reported speed drops below it.
 */
public final class SpeedDecayLimiter {

  private static final int SPEED_DECAY_RATE = 10;
  private static final int SPEED_DECAY_CAP = 60;
  private final com.google.android.libraries.navigation.internal.ob.a_2 clock;
  private long lastSampleTime = -1;
  private double cap = 0;
  private long capStartTime;

  public SpeedDecayLimiter(com.google.android.libraries.navigation.internal.ob.a_2 clock) {
    this.clock = clock;
  }

  public void reset() {
    this.lastSampleTime = -1;
    this.cap = 0;
  }

  void applyCap(p_2 location) {
    // Only cap speeds up to the threshold.
    if (!(location.d <= 96.0F)) {
      return;
    }

    long currentTimeMs = clock.c();

    // Start a new cap after a long gap between samples.
    if (lastSampleTime > 0 && currentTimeMs - lastSampleTime > 60000) {
      // capping at 60 and 2*<current speed>
      cap = Math.min(SPEED_DECAY_CAP, location.d * 2.0f);
      capStartTime = currentTimeMs;
    }
    lastSampleTime = currentTimeMs;

    // Limit the speed to the decaying cap.
    if (cap > 0) {
      double cappedSpeedMs =
          o_2.a(cap, (currentTimeMs - capStartTime) / 1e3, SPEED_DECAY_RATE);
      if (cappedSpeedMs >= location.d) {
        // Once the reported speed falls to or below the decayed cap, capping ends until the next
        // long gap.
        cap = 0;
      } else {
        location.d = (float) cappedSpeedMs;
      }
    }
  }
}
