package com.google.android.libraries.navigation.internal.imagecache;

import com.google.android.libraries.navigation.internal.geometry.RectF;

/**
 * Describes options needed to load an image into a heap-allocated {@code Bitmap}.
 *
 * <p>The format describes the subset of the image to be loaded; width and height, when set, give
 * the desired target size of the output.
 */
public abstract class ImageOptions {
  /** The format describing the subset of the image to be loaded. */
  public abstract RectF getFormat();

  /** Whether the alpha pixels will be interpreted as premultiplied. */
  public abstract boolean isPremultiplied();

  /** Whether the image will be mutable. */
  public abstract boolean isMutable();

  /** Desired target pixel width of the bitmap to be loaded, or null if not set. */
  public abstract Integer getWidth();

  /** Desired target pixel height of the bitmap to be loaded, or null if not set. */
  public abstract Integer getHeight();

  /** The default (non-premultiplied, immutable) image options. */
  public static final ImageOptions DEFAULT = ImageOptions.builder().build();

  /** The non-premultiplied, mutable image options. */
  public static final ImageOptions MUTABLE = ImageOptions.builder().setMutable(true).build();

  /** Creates a builder instance with default options. */
  public static ImageOptionsBuilder builder() {
    // Premultiplied and mutable default to false; format, width and height stay unset unless the
    // caller sets them, and width and height remain null.
    return new AutoValue_ImageOptions_Builder()
        .setPremultiplied(false)
        .setMutable(false);
  }
}
