package com.google.android.libraries.navigation.internal.fe;

import com.google.android.libraries.geo.mapcore.renderer.BitmapSize;
import com.google.android.libraries.geo.mapcore.renderer.BitmapSource;
import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.aak.cf_2;
import com.google.android.libraries.navigation.internal.labelstyle.LabelStyleFactory;
import com.google.android.libraries.navigation.internal.render2.RenderTarget;

/** Bundled style information for rendering a dot. */
final class DotStyle {
  /**
   * Taken from the bitmap size. createDefault uses 1 x 1, so a dot pixel size divided by this
   * width is the size itself.
   */
  public final int width;
  public final int height;
  /**
   * Read by DotLayer when its feature is created and when applyStyle swaps the target.
   */
  public final cc_2<RenderTarget> bitmapSource;

  private DotStyle(int width, int height, cc_2<RenderTarget> bitmapSource) {
    this.width = width;
    this.height = height;
    this.bitmapSource = bitmapSource;
  }

  /**
   * Creates a dot from a client-specified bitmap.
   *
   * @param source source that provides the renderer bitmap.
   * @param bitmap the bitmap to supply.
   * @return dot.
   */
  static DotStyle fromRenderer(LabelStyleFactory source, BitmapSource bitmap) {
    BitmapSize size = bitmap.getSize();
    return new DotStyle(
        size.getWidth(),
        size.getHeight(),
        cf_2.a(() -> source.targetFactory.createTarget(bitmap, DotLayer.clientLayerId, null)));
  }

  /**
   * Creates a 1x1 dot whose bitmap comes from a {@link DotSupplier}.
   *
   * @param source factory that provides the renderer bitmap.
   * @return dot.
   */
  static DotStyle createDefault(LabelStyleFactory source) {
    return new DotStyle(1, 1, cf_2.a(new DotSupplier(source)));
  }
}
