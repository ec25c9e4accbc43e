/*
 * Wraps a stored callback and bitmap as a Function, so applying it to an ImageOptions returns
 * whatever the callback makes from that bitmap.
 */
package com.google.android.libraries.navigation.internal.icons;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.base.Function;
import com.google.android.libraries.navigation.internal.imagecache.ImageOptions;

/**
 * Function that takes an {@link ImageOptions} and hands the stored bitmap to a callback.
 */
public final class BitmapTransform implements Function {
  private BitmapSource.Callback2 callback;
  private Bitmap bitmap;

  public BitmapTransform(BitmapSource.Callback2 callback, Bitmap bitmap) {
    this.callback = callback;
    this.bitmap = bitmap;
  }

  @Override
  public final Object apply(Object obj) {
    BitmapSource.Callback2 callback = this.callback;
    Bitmap bitmap = this.bitmap;
    // The argument is cast but not otherwise read, so anything other than an ImageOptions throws
    // ClassCastException.
    ImageOptions options = (ImageOptions) obj;
    return callback.fromBitmap(bitmap);
  }
}
