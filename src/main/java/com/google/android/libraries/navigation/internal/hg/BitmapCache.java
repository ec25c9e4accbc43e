package com.google.android.libraries.navigation.internal.hg;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.aao.Logger2;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A cache for bitmap resources, holding weak references to bitmaps keyed by a resource identifier
 * of type {@link SerializableIdentifiable}.
 */
public class BitmapCache {
  /**
   * Logger tag for this class.
   */
  private static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/hg/a");
  /**
   * Holds several weak references per identifier, so the cache never keeps a bitmap alive by
   * itself.
   */
  private final Map<SerializableIdentifiable, List<WeakReference<Bitmap>>> bitmapRefs = new HashMap<>();
}
