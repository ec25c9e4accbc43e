package com.google.android.libraries.navigation.internal.callout;

/** Helper methods for scoring callouts. */
public final class ScoreUtils {
  public static float zeroScore() {
    return 0f;
  }
}
