package com.google.android.libraries.navigation.internal.cache;

import com.google.android.libraries.navigation.internal.spatialindex.TileFormat;
import com.google.android.libraries.navigation.internal.styling.MapStyleConfig;

/**
 * Cache entry with a tile format, a style type and a key.
 */
public final class FormattedCacheEntry extends CacheKeyBase {

  /**
   * p and n go to the base class as index and name; t is stored as kind and x as key.
   */
  public FormattedCacheEntry(int p, TileFormat f, String n, MapStyleConfig.MultizoomStyleType t, String x) {
    super(p, n);
    format = f;
    kind = t;
    key = x;
  }

  public final TileFormat format;

  public final MapStyleConfig.MultizoomStyleType kind;

  public final String key;
}
