/*
 * Flusher that reports itself enabled but holds nothing: it never returns a tile, reports none
 * available, keeps no result and ignores update and removal notices.
 */
package com.google.android.libraries.navigation.internal.roadgraph;

import com.google.android.libraries.navigation.internal.spatialindex.TileResult;
import com.google.android.libraries.navigation.internal.spatialindex.TileSpec;
import com.google.android.libraries.navigation.internal.tilecache.Flusher;

final class NoOpListener implements Flusher {
	@Override
	public TileResult getTile(TileSpec key) {
		return null;
	}

	@Override
	public boolean isAvailable(TileSpec key) {
		return false;
	}

	@Override
	public boolean shouldKeep(TileResult response) {
		return false;
	}

	/**
	 * The only method here that answers true.
	 */
	@Override
	public boolean isEnabled() {
		return true;
	}

	@Override
	public void onTileRemoved(TileSpec key) {}

	@Override
	public void onTileUpdate(TileSpec key, TileResult response) {}
}
