/*
 * Converts up to 16 start and 16 end AnimatedColor values into flat RGBA float arrays and tracks
 * an animation progress from 0 to 1. setAnimating records the start time when animation switches
 * on, and updateProgress turns a frame time into progress against that start. hasVisibleColors
 * reports whether animation is on and any stored color has nonzero alpha.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import android.view.animation.AnimationUtils;

import com.google.android.libraries.navigation.internal.logging.Logger2;

import java.util.List;

public class ColorAnimator {

  private static final Logger2 logger = Logger2.forName("com/google/android/libraries/geo/mapcore/renderer/v");
  /**
   * Holds 16 colors of four floats each, in red, green, blue, alpha order.
   */
  public final float[] startColors = new float[64];
  public final float[] endColors = new float[64];
  public int startCount;
  public int endCount;
  public float startValue = 0.0f;
  public float endValue = 0.0f;
  private boolean animating = false;
  private boolean hasStartColors = false;
  private boolean hasEndColors = false;
  private boolean looping = false;
  private float startTimeMs = 0.0f;
  public float progress = 0.0f;

  public void setEndColors(List<AnimatedColor> colors) {
    hasEndColors = false;
    // Capping the count at 16 keeps the write index within the 64 floats; any extra colors are
    // ignored.
    endCount = Math.min(colors.size(), 16);
    for (int i = 0, c = 0; i < endCount; ++i) {
      int color = colors.get(i).color;
      // The int is read as alpha in the top byte and then red, green and blue; 0x80FF0000 becomes
      // 1.0, 0.0, 0.0 and 128/255 ≈ 0.502.
      endColors[c++] = ((color >> 16) & 0xFF) / 255.0f;
      endColors[c++] = ((color >> 8) & 0xFF) / 255.0f;
      endColors[c++] = ((color >> 0) & 0xFF) / 255.0f;
      int alpha = (color >> 24) & 0xFF;
      endColors[c++] = alpha / 255.0f;
      // Becomes true if any color up to the cap has nonzero alpha, and resets on each call.
      hasEndColors |= (alpha != 0);
    }
  }

  public void setStartColors(List<AnimatedColor> colors) {
    hasStartColors = false;
    startCount = Math.min(colors.size(), 16);
    for (int i = 0, c = 0; i < startCount; ++i) {
      int color = colors.get(i).color;
      startColors[c++] = ((color >> 16) & 0xFF) / 255.0f;
      startColors[c++] = ((color >> 8) & 0xFF) / 255.0f;
      startColors[c++] = ((color >> 0) & 0xFF) / 255.0f;
      int alpha = (color >> 24) & 0xFF;
      startColors[c++] = alpha / 255.0f;
      hasStartColors |= (alpha != 0);
    }
  }

  public final void setAnimating(boolean animating, boolean looping) {
    if (!this.animating && animating) {
      // The start time is taken only when switching from off to on, so repeated calls with true do
      // not restart the animation.
      startTimeMs = AnimationUtils.currentAnimationTimeMillis();
    }
    this.animating = animating;
    this.looping = looping;
  }

  /** Updates the progress for the given frame time, capped at 1. */
  public final void updateProgress(long frameTimeMillis) {
    if (looping) {
      // Progress runs linearly over 500 ms; a frame 250 ms after the start gives 0.5.
      progress = (frameTimeMillis - startTimeMs) / 500.0f;
      if (progress > 1.0f) {
        progress = 1.0f;
      }
    } else {
      // Without looping, progress jumps straight to the end.
      progress = 1.0f;
    }
  }

  /** Whether animating with any non-transparent colors. */
  public final boolean hasVisibleColors() {
    return animating && (hasStartColors || hasEndColors);
  }
}
