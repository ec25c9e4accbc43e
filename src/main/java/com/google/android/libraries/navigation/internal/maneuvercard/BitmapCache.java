package com.google.android.libraries.navigation.internal.maneuvercard;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.maneuver.ManeuverIcons;

/** This class caches the most recently created maneuver bitmap. Not thread-safe. */
public final class BitmapCache {
  private ManeuverIcons.ManeuverType cachedKey;
  private int cachedSize;
  private Bitmap cachedBitmap;

  /** Returns a maneuver bitmap with the given size. May return a cached bitmap. */
  public final Bitmap getBitmap(ManeuverIcons.ManeuverType maneuverType, int size, int resourceId) {
    // The cache holds one entry only. A change in type or size replaces it. The resource id is not
    // part of the key, so a new id with the same type and size returns the old bitmap.
    if (!(maneuverType == cachedKey && cachedBitmap != null && size == cachedSize)) {
      cachedKey = maneuverType;
      cachedSize = size;
      cachedBitmap = ManeuverBitmaps.getManeuverBitmap(maneuverType, size, resourceId);
    }

    return cachedBitmap;
  }
}
