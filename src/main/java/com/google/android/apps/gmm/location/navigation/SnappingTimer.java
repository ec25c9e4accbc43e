package com.google.android.apps.gmm.location.navigation;

import android.os.SystemClock;

import com.google.android.libraries.navigation.internal.el.aj_2;
import com.google.android.libraries.navigation.internal.el.p_2;
import com.google.android.libraries.navigation.internal.jm.m_2;
import com.google.android.libraries.navigation.internal.jo.bg_2;

/**
 * Small utility class to measure snapping duration and record it for the snapped location.
 */
public final class SnappingTimer {

  /**
   * A negative value is the reset state, so stop without start is caught by the negative check
   * below.
   */
  private long startTime = -1L;

  public void start() {
    bg_2.LOCATION_DISPATCHER.a(true);
    // Thread CPU time is measured, not wall time, so time the thread spends blocked or descheduled
    // is left out of the duration.
    startTime = SystemClock.currentThreadTimeMillis();
  }

  public void stop(p_2 location) {
    if (startTime < 0) {
      m_2.b("Cannot get snapping duration without starting timing.");
      return;
    }

    bg_2.LOCATION_DISPATCHER.a(true);
    long snappingDuration = SystemClock.currentThreadTimeMillis() - startTime;
    // Resetting after each measurement makes every start pair with at most one recorded duration.
    startTime = -1L;

    if (snappingDuration < 0) {
      m_2.b("Negative snapping duration.");
      return;
    }

    aj_2.d(location, snappingDuration);
  }
}
