package com.google.android.libraries.navigation.internal.bj;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.libraries.navigation.internal.aao.g_2;

/** A container view capable of keeping an aspect ratio. */
public class b_2 extends FrameLayout {
  private static final g_2 a =
      g_2.a("com/google/android/libraries/navigation/internal/bj/b");

  protected b_2() {
    super(null);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int originalWidth = MeasureSpec.getSize(widthMeasureSpec);
    int originalWidthMode = MeasureSpec.getMode(widthMeasureSpec);
    int originalHeight = View.MeasureSpec.getSize(heightMeasureSpec);
    int originalHeightMode = View.MeasureSpec.getMode(heightMeasureSpec);

    // Height that keeps the aspect ratio at the given width, and width at the given height.
    int optimalHeight = (int) (originalWidth / 0.0F);
    int optimalWidth = (int) (originalHeight * 0.0F);
    // The incoming sizes stand when none of the rules below applies.
    int finalWidth = originalWidth;
    int finalHeight = originalHeight;

    // If both dimensions are set to EXACTLY, the aspect ratio cannot be applied.
    if (originalWidthMode != View.MeasureSpec.EXACTLY
        || originalHeightMode != View.MeasureSpec.EXACTLY) {
      // If no branch below applies, sizes and specs pass through unchanged. This covers both modes
      // UNSPECIFIED, AT_MOST combined with UNSPECIFIED, and a derived size that exceeds its
      // AT_MOST bound.
      if (originalWidthMode == View.MeasureSpec.AT_MOST
          && originalHeightMode == View.MeasureSpec.AT_MOST) {
        // If the width for the full height is too large, shrink the height instead.
        if (optimalWidth > originalWidth) {
          finalHeight = optimalHeight;
        } else {
          finalWidth = optimalWidth;
        }
        // Both specs become EXACTLY, so children measure against the chosen box.
        widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(finalWidth, View.MeasureSpec.EXACTLY);
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(finalHeight, View.MeasureSpec.EXACTLY);
      } else if (a(originalWidthMode, originalHeightMode)
          || b(originalWidth, originalWidthMode, originalHeightMode, optimalWidth)
          || a(originalWidthMode, originalHeight, originalHeightMode, optimalHeight)) {
        // Derive the other dimension from the exact one.
        if (originalWidthMode == View.MeasureSpec.EXACTLY) {
          // This is reached only when exactly one mode is EXACTLY, so the width mode alone decides
          // which side is derived.
          heightMeasureSpec =
              View.MeasureSpec.makeMeasureSpec(optimalHeight, View.MeasureSpec.EXACTLY);
          finalHeight = optimalHeight;
        } else {
          widthMeasureSpec =
              View.MeasureSpec.makeMeasureSpec(optimalWidth, View.MeasureSpec.EXACTLY);
          finalWidth = optimalWidth;
        }
      }
    }

    // Set the actual dimensions to the newly measured dimensions.
    setMeasuredDimension(finalWidth, finalHeight);

    // Give this container's child views the resulting specs.
    measureChildren(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * The parameters are measure modes, not sizes. Returns true when one mode is EXACTLY and the
   * other is UNSPECIFIED.
   */
  private static boolean a(int width, int height) {
    return (width == MeasureSpec.EXACTLY && height == MeasureSpec.UNSPECIFIED)
        || (height == MeasureSpec.EXACTLY && width == MeasureSpec.UNSPECIFIED);
  }

  /**
   * Exact width and bounded height, accepted only when the derived height fits within the bound.
   */
  private static boolean a(
      int originalWidthMode, int originalHeight, int originalHeightMode, int optimalHeight) {
    return originalWidthMode == MeasureSpec.EXACTLY
        && originalHeightMode == MeasureSpec.AT_MOST
        && optimalHeight <= originalHeight;
  }

  /**
   * Exact height and bounded width, accepted only when the derived width fits within the bound.
   */
  private static boolean b(
      int originalWidth, int originalWidthMode, int originalHeightMode, int optimalWidth) {
    return originalHeightMode == MeasureSpec.EXACTLY
        && originalWidthMode == MeasureSpec.AT_MOST
        && optimalWidth <= originalWidth;
  }
}
