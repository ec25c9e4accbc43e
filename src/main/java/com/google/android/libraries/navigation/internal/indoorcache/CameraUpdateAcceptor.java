/*
 * Level callback that passes each loaded level to an IndoorTileManager. The id argument is
 * ignored, and the level object is cast to Level2, so any other type fails with
 * ClassCastException.
 */
package com.google.android.libraries.navigation.internal.indoorcache;

import com.google.android.libraries.navigation.internal.indoor.Level2;

public final class CameraUpdateAcceptor implements LevelCallback {
    private IndoorTileManager tileManager;

    public CameraUpdateAcceptor(IndoorTileManager indoorTileManager) {
        this.tileManager = indoorTileManager;
    }

    @Override // com.google.android.libraries.navigation.internal.indoorcache.LevelCallback
    public final void onLevelLoaded(Object id, Object level) {
        IndoorTileManager indoorTileManager = this.tileManager;
        indoorTileManager.loadLevel((Level2) level);
    }
}
