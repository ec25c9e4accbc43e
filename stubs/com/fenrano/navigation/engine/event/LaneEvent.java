/*
 * Stand-in for the navigation engine's LaneEvent (the engine is not rebuilt): the lane picture to show, or to hide (by update type).
 */
package com.fenrano.navigation.engine.event;

import android.graphics.Bitmap;

public class LaneEvent extends NaviEvent {
    private final int updateType;
    private final Bitmap bitmap;

    public LaneEvent(int updateType, Bitmap bitmap) {
        this.updateType = updateType;
        this.bitmap = bitmap;
    }

    public int getUpdateType() {
        return updateType;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
