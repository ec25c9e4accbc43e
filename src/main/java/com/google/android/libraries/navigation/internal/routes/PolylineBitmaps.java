package com.google.android.libraries.navigation.internal.routes;

import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.google.android.libraries.geo.mapcore.renderer.PolylineType;
import com.google.android.libraries.navigation.internal.abn.ListenableFuture;
import com.google.android.libraries.navigation.internal.abn.SettableFuture;
import com.google.android.libraries.navigation.internal.bitmaps.BitmapWrappers;
import com.google.android.libraries.navigation.internal.render2.RenderEngine;
import com.google.android.libraries.navigation.internal.render2.RenderTarget;
import com.google.android.libraries.navigation.internal.styling2.StrokeStyles;

/**
 * Convenience class with methods that help draw various types of polylines.
 */
public final class PolylineBitmaps {

  /**
   * Create a styled route icon from a resource id.
   */
  public static RenderTarget createPolylineIcon(Resources resources, int resId, RenderEngine map, PolylineType polylineType, int style) {
    // The resource is decoded on every call, so callers that repeat a style pay for a new bitmap
    // each time.
    return map.createLayerFromStyle(StrokeStyles.create(BitmapWrappers.wrap(BitmapFactory.decodeResource(resources, resId)), polylineType, style));
  }

  /** Returns a future that is set to the icon once the icon's callback runs. */
  public static ListenableFuture<RenderTarget> toAsync(RenderTarget bitmap) {
    // The future completes only if the target runs the render callback; until then it stays
    // pending.
    SettableFuture<RenderTarget> result = new SettableFuture<>();
    bitmap.runOnRender(() -> result.set(bitmap));
    return result;
  }
}
