package com.google.android.libraries.navigation.internal.imagecache;

import android.graphics.Bitmap;
import android.graphics.Picture;
import com.google.android.libraries.navigation.internal.geometry.RectF;

/**
 * Result of decoding a picture resource, containing the resource format and a picture.
 */
public abstract class PictureResult {

  /** Returns the natural format of the resource. */
  public abstract RectF format();

  /** Returns the picture. */
  public abstract Picture picture();

  /** Returns the width of the picture in pixels. */
  public abstract int width();

  /** Returns the height of the picture in pixels. */
  public abstract int height();

  /** Returns the configuration used when rendering the picture. */
  public abstract Bitmap.Config config();
}
