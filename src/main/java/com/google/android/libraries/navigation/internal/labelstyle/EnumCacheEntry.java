/*
 * Builds one shared pool entry per alignment. The resource comes from the pool's allocator by way
 * of a one-step route. When the reference count reaches zero, the entry removes itself from the
 * pool's alignment map. ResourcePool.acquireByType creates the entry on first request and retains
 * it on later ones.
 */
package com.google.android.libraries.navigation.internal.labelstyle;

import com.google.android.libraries.navigation.internal.legend.Decoration;
import com.google.android.libraries.navigation.internal.legend.LabelOptions;
import com.google.android.libraries.navigation.internal.legend.RouteSteps;
import com.google.android.libraries.navigation.internal.legend.ViewState;
import com.google.android.libraries.navigation.internal.resource.Resource;
import com.google.android.libraries.navigation.internal.resource.ResourceAllocator;

/** A shared pool entry for the resource created for an alignment. */
final class EnumCacheEntry extends RefCountedEntry {
  private final ResourcePool pool;
  private final Decoration.Alignment key;

  EnumCacheEntry(ResourcePool pool, Decoration.Alignment alignment) {
    // The resource is created before the fields are set because super needs it as its handle.
    super(pool, createResource(pool.source, alignment));
    this.pool = pool;
    this.key = alignment;
  }

  @Override
  protected final void onReleased() {
    synchronized (pool) {
      // After removal, the next acquireByType for this alignment builds a fresh resource instead
      // of returning this released entry.
      pool.enumEntries.remove(key);
    }
  }

  private static Resource createResource(
      ResourceAllocator allocator, Decoration.Alignment alignment) {
    // A single view state at zoom 0 whose bounds carry the alignment's number.
    var route =
        RouteSteps.newBuilder()
            .addSteps(
                ViewState.newBuilder()
                    .setZoom(0)
                    .setBounds(LabelOptions.newBuilder().setMinZoom(alignment.getNumber())));
    return allocator.createFromSteps(route.m());
  }
}
