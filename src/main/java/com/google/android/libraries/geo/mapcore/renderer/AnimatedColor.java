/*
 * Holds a packed color int in color, which ColorAnimator reads, and a separate optional value in
 * colorAnimation that getColor and setColor use, falling back to 0 when absent.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;

public final class AnimatedColor {

  public int color = 0;
  public Optional<Integer> colorAnimation = (Optional<Integer>) (Optional) Absent.INSTANCE;

  public int getColor() {
    return colorAnimation.or(0);
  }

  public void setColor(int newColor) {
    colorAnimation = Optional.of(newColor);
  }
}
