/*
 * Stand-in for the navigation engine's LaneEvent (the engine is not rebuilt): the lanes ahead (their
 * kinds, lines and sources as the engine's strings), to show or to hide (by update type), and the
 * lane picture that the presenter draws from them.
 */
package com.fenrano.navigation.engine.event;

import android.graphics.Bitmap;

public class LaneEvent extends NaviEvent {
    private final int updateType;
    private final String lane;
    private final String flag;
    private final String property;
    private Bitmap bitmap;

    public LaneEvent(int updateType, String lane, String flag, String property) {
        this.updateType = updateType;
        this.lane = lane;
        this.flag = flag;
        this.property = property;
    }

    public int getUpdateType() {
        return updateType;
    }

    public String getLane() {
        return lane;
    }

    public String getFlag() {
        return flag;
    }

    public String getProperty() {
        return property;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
