package com.google.android.apps.gmm.util.webimageview;

import android.graphics.Bitmap;

/** Listener that does nothing, used when no listener is given. */
final class NoOpImageLoadListener implements BaseWebImageView.ImageLoadListener {

  /**
   * Every callback is empty; the view falls back to this instead of null.
   */
  @Override
  public final void onLoadFailed(BaseWebImageView view) {}

  @Override
  public final void onImageSet(BaseWebImageView view) {}

  @Override
  public final void onLoadStarted(BaseWebImageView view) {}

  @Override
  public final void onLoadSucceeded(BaseWebImageView view, Bitmap bitmap) {}
}
