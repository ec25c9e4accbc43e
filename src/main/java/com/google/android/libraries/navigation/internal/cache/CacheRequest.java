package com.google.android.libraries.navigation.internal.cache;

import com.google.android.libraries.navigation.internal.prefetch.PrefetchProto.PrefetchRequest.PrefetchMode;
import com.google.android.libraries.navigation.internal.spatialindex.TileSpec;
import com.google.android.libraries.navigation.internal.styling.MapType;
import com.google.android.libraries.navigation.internal.tilecache.TileSource;

/**
 * Cache request for a tile, with the context the request was made in.
 */
public abstract class CacheRequest {
  /**
   * Abstract accessors in constructor argument order; the factories below pass values in this same
   * order.
   */
  abstract MapType getMapType();
  public abstract TileSpec getSpec();
  abstract TileSource getSource();
  abstract PrefetchMode getMode();
  abstract boolean isPrefetchable();
  abstract boolean isWritable();
  abstract boolean isReadable();
  abstract String getTag();
  abstract int getPriority();
  abstract boolean isVerbose();

  /** Creates a request in normal mode. */
  public static CacheRequest of(MapType mapType, TileSpec spec, TileSource source) {
    // Requests from this factory are prefetchable and writable but never readable, with an empty
    // tag and priority -1.
    return new AutoValue_CacheRequest(
        mapType,
        spec,
        source,
        PrefetchMode.NORMAL,
        /* isPrefetchable= */ true,
        /* isWritable= */ true,
        /* isReadable= */ false,
        /* tag= */ "",
        /* priority= */ -1,
        /* isVerbose= */ true);
  }

  /**
   * Creates a request in normal mode; only the writable flag is taken from the arguments.
   */
  static CacheRequest createWithFlags(
      MapType mapType,
      TileSpec spec,
      TileSource source,
      boolean isPrefetchable,
      boolean isWritable) {
    // The isPrefetchable argument is ignored, so requests from this factory are never
    // prefetchable.
    return new AutoValue_CacheRequest(
        mapType,
        spec,
        source,
        PrefetchMode.NORMAL,
        /* isPrefetchable= */ false,
        isWritable,
        /* isReadable= */ false,
        /* tag= */ "",
        /* priority= */ -1,
        /* isVerbose= */ true);
  }

  /**
   * Creates a request in the given mode; the prefetchable, writable and readable flags are taken
   * from the arguments.
   */
  public static CacheRequest createWithMode(
      MapType mapType,
      TileSpec spec,
      TileSource source,
      PrefetchMode mode,
      boolean isPrefetchable,
      boolean isWritable,
      boolean isReadable,
      String tag,
      int priority,
      boolean isVerbose) {
    // The mode, flags, tag, priority and verbose values all come from the arguments.
    return new AutoValue_CacheRequest(
        mapType,
        spec,
        source,
        mode,
        isPrefetchable,
        isWritable,
        isReadable,
        tag,
        priority,
        isVerbose);
  }

  /**
   * True for the four prefetch modes, including both offline ones; NORMAL and any other mode give
   * false.
   */
  public final boolean isPrefetch() {
    PrefetchMode mode = getMode();
    return mode.equals(PrefetchMode.PREFETCH_AREA)
        || mode.equals(PrefetchMode.PREFETCH_ROUTE)
        || mode.equals(PrefetchMode.PREFETCH_OFFLINE_MAP)
        || mode.equals(PrefetchMode.PREFETCH_SAVE_THIS_ROUTE);
  }

  /**
   * A subset of isPrefetch(): only the offline map and save-this-route modes count. A null mode
   * throws.
   */
  public static boolean isOfflineMode(PrefetchMode mode) {
    return mode.equals(PrefetchMode.PREFETCH_OFFLINE_MAP)
        || mode.equals(PrefetchMode.PREFETCH_SAVE_THIS_ROUTE);
  }
}
