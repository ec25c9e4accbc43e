/*
 * Provides empty default implementations of the label-state listener callbacks, the tile update
 * and the lifecycle hooks, which subclasses override as needed. getStore returns null,
 * shouldUpdateTile returns false, and the final isReady always returns true, so no subclass can
 * report itself as not ready.
 */
package com.google.android.libraries.navigation.internal.overlays;

import com.google.android.libraries.navigation.internal.labels.LabelEvent;
import com.google.android.libraries.navigation.internal.labels.LabelRequestBatch;
import com.google.android.libraries.navigation.internal.labels.LabelStateListener;
import com.google.android.libraries.navigation.internal.spatialindex.TileFormat;
import com.google.android.libraries.navigation.internal.styling.MapType;
import com.google.android.libraries.navigation.internal.tiles.TileData;

public class BaseOverlay implements LabelStateListener {

    @Override
    public MapType getStore() {
        return null;
    }

    @Override
    public void onLabelAdded(LabelRequestBatch event) {
    }

    @Override
    public void onBatch(LabelEvent batch) {
    }

    public void onTileUpdate(TileData tile, boolean added, TileFormat event) {
    }

    @Override
    public void onLabelRemoved(LabelRequestBatch event) {
    }

    public boolean shouldUpdateTile(TileData tile, boolean added, TileFormat event) {
        // A subclass that gates onTileUpdate on this check ignores every tile update unless it
        // overrides it.
        return false;
    }

    public void resume() {
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    public void requestRedraw() {
    }

    public void pause() {
    }

    public void onHide() {
    }

}
