/*
 * Receives the style table needed for one tile and either queues that tile's preparation on the
 * owning TileLoader's executor or reports the missing table to the owner.
 */
package com.google.android.libraries.navigation.internal.tileprep;

import com.google.android.libraries.navigation.internal.gltile.RenderContext;
import com.google.android.libraries.navigation.internal.spatialindex.StyleTableLoader;
import com.google.android.libraries.navigation.internal.spatialindex.StyleTableLoader.StyleTableData;
import com.google.android.libraries.navigation.internal.spatialindex.TileData;
import com.google.android.libraries.navigation.internal.spatialindex.TileSpec;

final class TileRequestCallback implements StyleTableLoader.Callback {
  private final TileLoader owner;
  private final TileSpec tileKey;
  private final RenderContext renderContext;
  private final TileData tileData;
  private final boolean isLocal;

  TileRequestCallback(
      TileLoader owner,
      TileSpec tileKey,
      RenderContext renderContext,
      TileData tileData,
      boolean isLocal) {
    this.owner = owner;
    this.tileKey = tileKey;
    this.renderContext = renderContext;
    this.tileData = tileData;
    this.isLocal = isLocal;
  }

  @Override
  public final void onResult(StyleTableData styleTableData) {
    // A non-null table starts a PrepTask bound to owner. It carries the key, context, table, tile
    // data and local flag captured at construction, and it uses the prepper from the owner's
    // config and the owner's cache.
    if (styleTableData != null) {
      TileLoader.executorOf(this.owner).execute(
          owner.new PrepTask(TileLoader.configOf(owner).tilePrepper, TileLoader.cacheOf(owner), tileKey,
              renderContext, styleTableData, tileData, isLocal));
    } else {
      // Without a style table the tile cannot be prepared, so the owner is told instead, with the
      // same key and local flag.
      TileLoader.onStyleTableMissing(this.owner, tileKey, isLocal);
    }
  }
}
