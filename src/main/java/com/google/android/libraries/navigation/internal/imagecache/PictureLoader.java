package com.google.android.libraries.navigation.internal.imagecache;

import android.content.res.Resources;
import android.graphics.Picture;
import com.google.android.libraries.navigation.internal.render.RenderOptions;

/**
 * Loads (possibly from cache) a picture resource.
 *
 * <p>For use with image types that are drawn via Picture, as opposed to those that are returned as
 * Bitmaps.
 */
public final class PictureLoader {
  private final PictureCache cache;

  public PictureLoader(PictureCache cache) {
    this.cache = cache;
  }

  /** Decodes the resource with the render option flag enabled. */
  static Picture decodePicture(Resources resources, int resourceId) {
    // Render options are enabled before conversion; only the picture is kept from the conversion
    // result.
    AkaParser parser = AkaParser.wrap(resources, resourceId);
    RenderOptions renderOptions = new RenderOptions();
    renderOptions.enabled = true;
    return parser.toPic(renderOptions).picture;
  }

  /** Returns the picture for the resource through the cache. */
  public final Picture getPicture(Resources resources, int resourceId) {
    // The decoder runs only when the cache has no entry for this resource, keyed together with the
    // Resources instance.
    return cache.get(resources, resourceId, () -> decodePicture(resources, resourceId));
  }

}
