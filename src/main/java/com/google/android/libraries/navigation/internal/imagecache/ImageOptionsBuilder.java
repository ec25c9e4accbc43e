package com.google.android.libraries.navigation.internal.imagecache;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.geometry.RectF;

/** Builds instances of {@link ImageOptions}. */
public abstract class ImageOptionsBuilder {

  /** Sets the format describing the subset of the image to be loaded. */
  public abstract ImageOptionsBuilder setFormat(RectF format);

  /** Sets premultiplication of alpha. */
  public abstract ImageOptionsBuilder setPremultiplied(boolean flag);

  /** Sets image mutability. */
  public abstract ImageOptionsBuilder setMutable(boolean flag);

  /** Sets the target width. */
  public abstract ImageOptionsBuilder setWidth(Integer width);

  /** Sets the target height. */
  public abstract ImageOptionsBuilder setHeight(Integer height);

  abstract ImageOptions autoBuild();

  /** Builds an instance of {@link ImageOptions}. */
  public final ImageOptions build() {
    // Width and height are validated after building, so null passes and any set value must be
    // strictly positive; for example, zero throws.
    ImageOptions options = autoBuild();
    Checks.checkArgument(
        options.getWidth() == null || options.getWidth() > 0,
        "width <= 0");
    Checks.checkArgument(
        options.getHeight() == null || options.getHeight() > 0,
        "height <= 0");
    return options;
  }
}
