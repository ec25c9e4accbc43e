/*
 * Shifts a base offset by scale in one of nine directions chosen by the alignment's ordinal,
 * writing x to services[0] and y to services[1]. Ordinal 0 keeps the base. 1 and 2 move x by minus
 * and plus scale, and 3 and 6 move y by minus and plus scale. The diagonal cases split scale
 * across both axes.
 */
package com.google.android.libraries.navigation.internal.labelstyle;

import com.google.android.libraries.navigation.internal.legend.LabelPlacement;

/**
 * Computes label offset positions for an alignment.
 */
public final class PickUpTipsHandler {

  /** Writes the base position moved by {@code scale} in the alignment's direction. */
  public static void computeOffset(
      float baseDx,
      float baseDy,
      float scale,
      LabelPlacement.Alignment alignment,
      float[] services) {
    switch (alignment.ordinal()) {
      case 0:
        services[0] = baseDx;
        services[1] = baseDy;
        break;
      case 1:
        services[0] = baseDx - scale;
        services[1] = baseDy;
        return;
      case 2:
        services[0] = baseDx + scale;
        services[1] = baseDy;
        return;
      case 3:
        services[0] = baseDx;
        services[1] = baseDy - scale;
        return;
      case 4:
        // Dividing by the square root of two keeps the diagonal shift length equal to scale; scale
        // 2 moves about 1.414 on each axis.
        services[0] = baseDx - scale / SQRT_2;
        services[1] = baseDy - scale / SQRT_2;
        return;
      case 5:
        services[0] = baseDx + scale / SQRT_2;
        services[1] = baseDy - scale / SQRT_2;
        return;
      case 6:
        services[0] = baseDx;
        services[1] = baseDy + scale;
        return;
      case 7:
        services[0] = baseDx - scale / SQRT_2;
        services[1] = baseDy + scale / SQRT_2;
        return;
      case 8:
        services[0] = baseDx + scale / SQRT_2;
        services[1] = baseDy + scale / SQRT_2;
        break;
      // Ordinals above 8 leave services unchanged.
      default:
        break;
    }
  }

  private static final float SQRT_2 = (float) Math.sqrt(2.0);
}
