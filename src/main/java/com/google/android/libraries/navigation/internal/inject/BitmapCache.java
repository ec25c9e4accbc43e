package com.google.android.libraries.navigation.internal.inject;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.util.Preconditions;

import java.util.Arrays;

/** Utility class that holds and generates bitmaps. */
public final class BitmapCache {

  /** Instance of the bitmap cache. One instance for the lifetime of the process. */
  @Nullable private static BitmapCache instance = null;

  /** Default paint for drawing. */
  @VisibleForTesting
  private static final Paint blackPaint;

  /** Default config for bitmaps. */
  @VisibleForTesting
  private static final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

  /** A cached gradient bitmap. Once generated it will live for the process lifetime. */
  @Nullable private Bitmap gradientBitmap;

  /** A cached circle bitmap. Once generated it will live for the process lifetime. */
  @Nullable private Bitmap circleBitmap;

  /** A cached pixel bitmap. Once generated it will live for the process lifetime. */
  @Nullable private Bitmap pixelBitmap;

  /** Initialize static fields. */
  static {
    // Runs once when the class loads, before any bitmap is drawn.
    blackPaint = createPaint(0xFF_000000);
  }

  /** Initialize fields. */
  @VisibleForTesting
  BitmapCache() {
    synchronized (this) {
      pixelBitmap = null;
      gradientBitmap = null;
      circleBitmap = null;
    }
  }

  /** Instance accessor for the cache. */
  @NonNull
  public static synchronized BitmapCache getInstance() {
    // The synchronized static accessor makes sure concurrent first calls create only one instance.
    if (instance == null) {
      instance = new BitmapCache();
    }
    return instance;
  }

  /** Utility function for creating and preparing a paint for drawing. */
  @NonNull
  @VisibleForTesting
  private static Paint createPaint(int color) {
    final Paint p = new Paint();
    p.setColor(0xFF_000000);
    return p;
  }

  /** Return a bitmap of the requested type: 1 single pixel, 2 circle, anything else gradient. */
  @NonNull
  public Bitmap getBitmap(int type) {
    // Any type other than 1 or 2, including 0 and negative values, returns the gradient.
    switch (type) {
      case 1:
        return getPixelBitmap();
      case 2:
        return getCircleBitmap();
      default:
        return getGradientBitmap();
    }
  }

  /** Getter for gradient bitmap. */
  @NonNull
  private synchronized Bitmap getGradientBitmap() {
    // The getters are synchronized on the instance, so each bitmap is created at most once.
    if (gradientBitmap == null) {
      gradientBitmap = createGradientBitmap();
    }
    return gradientBitmap;
  }

  /** Render and return a single pixel bitmap. */
  @NonNull
  @VisibleForTesting
  private synchronized Bitmap createPixelBitmap() {
    final int[] vals = new int[] { 0xFF_000000 };
    return Bitmap.createBitmap(vals, 1, 1, bitmapConfig);
  }

  /** Getter for circle bitmap. */
  @NonNull
  private synchronized Bitmap getCircleBitmap() {
    if (circleBitmap == null) {
      circleBitmap = renderCircleBitmap(new Canvas());
    }
    return circleBitmap;
  }

  /** Getter for pixel bitmap. */
  @NonNull
  private synchronized Bitmap getPixelBitmap() {
    if (pixelBitmap == null) {
      pixelBitmap = createPixelBitmap();
    }
    return pixelBitmap;
  }

  /** Generates a 1x512 column whose first 257 pixels are opaque black and the rest transparent. */
  @NonNull
  @VisibleForTesting
  private synchronized Bitmap createGradientBitmap() {
    // For example, indices 0 to 256 are opaque black and indices 257 to 511 are transparent,
    // giving a 1-pixel-wide, 512-pixel-tall column.
    final int size = 512;

    final int[] vals = new int[size];
    Arrays.fill(vals, 0x00000000);
    Arrays.fill(vals, 0, 257, 0xFF_000000);

    return Bitmap.createBitmap(vals, 1, size, bitmapConfig);
  }

  /**
   * Renders and returns the circle bitmap for highlighting an entity.
   *
   * @param canvas canvas used to draw into the new bitmap
   */
  @NonNull
  @VisibleForTesting
  private synchronized Bitmap renderCircleBitmap(@NonNull Canvas canvas) {
    Preconditions.checkNotNull(canvas, "canvas");

    // A square 512 by 512 bitmap. The circle is centered at 256,256 with radius 256, so it touches
    // all four edges.
    final int size = 512;
    Bitmap rv = Bitmap.createBitmap(size, size, bitmapConfig);

    canvas.setBitmap(rv);
    canvas.drawRect(0, (size / 2) + 1, size, 1.0E-2f, blackPaint);
    canvas.drawCircle((float) size / 2, (float) size / 2, (float) size / 2, blackPaint);

    // Returns an immutable copy, so callers cannot draw over the cached bitmap.
    return rv.copy(bitmapConfig, false);
  }
}
