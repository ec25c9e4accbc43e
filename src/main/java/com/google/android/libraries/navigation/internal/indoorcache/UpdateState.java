/*
 * Mutable tile state that IndoorStateManager reads and writes while holding its lock. It holds the
 * visible tiles, the level tiles split three ways, a generation counter and the key of the last
 * visible tile set, which is -1 below zoom 17.
 */
package com.google.android.libraries.navigation.internal.indoorcache;

import com.google.android.libraries.navigation.internal.spatialindex.TileSpec;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class UpdateState {
  public List<TileSpec> tiles = new ArrayList<>();
  public Set<TileSpec> nonFocusedTiles = new HashSet<>();
  public Set<TileSpec> focusedTiles = new HashSet<>();
  public Set<TileSpec> deferredTiles = new HashSet<>();
  public long generation = 0;
  public long focusKey = -1;
}
