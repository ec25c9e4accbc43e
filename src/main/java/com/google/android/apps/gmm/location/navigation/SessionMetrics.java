/*
 * Passes a session-derived code to the b method of metrics.a(s_2.s), and does nothing when metrics
 * is null.
 */
package com.google.android.apps.gmm.location.navigation;

/**
 * Wrapper for helper methods around metrics.
 */
public final class SessionMetrics {

  public static void resetCounter(
      com.google.android.libraries.navigation.internal.lv.a_2 metrics, SessionType session) {
    if (metrics != null) {
      ((com.google.android.libraries.navigation.internal.lu.l_2)
              metrics.a(com.google.android.libraries.navigation.internal.lw.s_2.s))
          .b(session.code);
    }
  }

  public static void resetCameraCounter(
      com.google.android.libraries.navigation.internal.lv.a_2 metrics,
      SessionType session,
      boolean isActiveGuidanceCamera) {
    // Uses session.code for the active-guidance camera and session.code + 1 otherwise, so code 4
    // becomes 5.
    if (metrics != null) {
      ((com.google.android.libraries.navigation.internal.lu.l_2)
              metrics.a(com.google.android.libraries.navigation.internal.lw.s_2.s))
          .b(session.code + (isActiveGuidanceCamera ? 0 : 1));
    }
  }
}
