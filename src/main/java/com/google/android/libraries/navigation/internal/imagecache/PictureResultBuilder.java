package com.google.android.libraries.navigation.internal.imagecache;

import android.graphics.Bitmap;
import android.graphics.Picture;
import com.google.android.libraries.navigation.internal.geometry.RectF;

/**
 * Builds instances of {@link PictureResult}.
 */
public abstract class PictureResultBuilder {

  /** Sets the picture format. */
  public abstract PictureResultBuilder setFormat(RectF value);

  /** Sets the picture. */
  public abstract PictureResultBuilder setPicture(Picture value);

  /** Sets the picture width. */
  public abstract PictureResultBuilder setWidth(int value);

  /** Sets the picture height. */
  public abstract PictureResultBuilder setHeight(int value);

  /** Sets the rendering configuration. */
  public abstract PictureResultBuilder setConfig(Bitmap.Config value);

  /** Builds an instance of {@link PictureResult}. */
  public abstract PictureResult build();
}
