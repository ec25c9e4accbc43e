/*
 * Turns a pair of timestamps into a fade alpha: getAlpha interpolates from 0 at startTime to 1 at
 * endTime, clamped to [0, 1].
 */
package com.google.android.libraries.geo.mapcore.renderer;

/**
 * Tracks the start and end times of a fade animation.
 */
public final class FadeAnimation {
  private long endTime;
  private long startTime;

  public final float getAlpha(long now) {
    return Math.max(
        Math.min(1.0f, (float) (now - startTime) / (float) (endTime - startTime)), 0.0f);
  }

  public FadeAnimation(boolean startsEnabled) {
    // Negative sentinel pairs keep alpha at 1 (start before end) or 0 (start after end) for
    // non-negative times.
    if (startsEnabled) {
      startTime = -2L;
      endTime = -1L;
    } else {
      startTime = -1L;
      endTime = -2L;
    }
  }

  public final boolean isFinished(long now) {
    return now >= startTime && now >= endTime;
  }

  public final void reset() {
    startTime = 0L;
    endTime = 1L;
  }

  public final void startFadeIn(long now, long duration) {
    if (startTime < 0 || (endTime < 0 || startTime < endTime)) {
      endTime = now - Math.max(endTime - now, 0);
      // This fade always lasts 500 ms.
      startTime = endTime + 500L;
    }
  }

  public final void startFadeOut(long now, long duration) {
    if (startTime < 0 || (endTime < 0 || endTime < startTime)) {
      startTime = now - Math.max(startTime - now, 0);
      // E.g. now=1000 and duration=300 with startTime already past: start becomes 1000 and end
      // 1300, so alpha rises from 0 to 1.
      endTime = startTime + duration;
    }
  }
}
