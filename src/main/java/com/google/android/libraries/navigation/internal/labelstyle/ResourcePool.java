package com.google.android.libraries.navigation.internal.labelstyle;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.legend.Decoration;
import com.google.android.libraries.navigation.internal.legend.LegendStyle;
import com.google.android.libraries.navigation.internal.resource.ResourceAllocator;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

/**
 * Manager of resources that may be shared by multiple clients.
 */
public final class ResourcePool {
  public final ResourceAllocator source;
  public final Map<Bitmap, RefCountedEntry> bitmapEntries = new HashMap<>();
  public final Map<Decoration.Alignment, RefCountedEntry> enumEntries = new EnumMap<>(
      Decoration.Alignment.class);

  /**
   * Create a new {@link ResourcePool} for the given {@link ResourceAllocator}.
   *
   * @param source the {@link ResourceAllocator} that will provide managed resources.
   */
  public ResourcePool(ResourceAllocator source) {
    this.source = source;
  }

  /**
   * Acquires a shared handle on the resource for the given alignment, creating it on first use.
   */
  public synchronized PoolHandle acquireByType(Decoration.Alignment alignment) {
    // A hit adds one reference to the existing entry; only a miss creates a resource, and that new
    // entry already counts one reference.
    RefCountedEntry entry = enumEntries.get(alignment);
    if (entry != null) {
      entry.retain();
      return entry;
    }
    // The entry constructor allocates from the source before the map holds it, so a failing
    // allocation leaves no entry behind.
    entry = new EnumCacheEntry(this, alignment);
    enumEntries.put(alignment, entry);
    return entry;
  }

  /** Acquires a handle on the specific resource described by the provided {@link LegendStyle}. */
  public PoolHandle acquireFromRequest(LegendStyle request) {
    // Every call allocates a fresh resource; release on the returned handle does nothing, so
    // nothing here returns it to the source.
    return new UnpooledReference(source.createFromStyle(request));
  }

  /** Acquires an unpooled handle on the resource for the given ID. */
  public PoolHandle acquireById(long jniTweak) {
    return new UnpooledReference(source.createFromId(jniTweak));
  }

  /**
   * Acquires an android bitmap as a Resource. Only bitmaps that are not mutable are shared;
   * a mutable bitmap always gets a new entry.
   */
  public synchronized PoolHandle acquireBitmap(Bitmap bitmap) {
    // Mutable bitmaps bypass the map, so two calls with the same mutable bitmap yield two
    // independent entries and two resources.
    if (bitmap.isMutable()) {
      return new BitmapEntry(this, bitmap);
    }
    // Lookup uses the bitmap's own equals and hashCode as the key.
    RefCountedEntry entry = bitmapEntries.get(bitmap);
    if (entry != null) {
      entry.retain();
      return entry;
    }
    entry = new BitmapEntry(this, bitmap);
    bitmapEntries.put(bitmap, entry);
    return entry;
  }
}
