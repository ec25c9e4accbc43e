/*
 * Immutable wrapper for one clock reading, built only by fromSource, which stores the Clock's now
 * value unchanged.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.clock.Clock;

public final class TimeStamp {
  public final long micros;

  private TimeStamp(long micros) {
    this.micros = micros;
  }

  public static TimeStamp fromSource(Clock clock) {
    return new TimeStamp(clock.now());
  }
}
