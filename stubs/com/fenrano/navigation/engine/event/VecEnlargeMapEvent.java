/*
 * Stand-in for the navigation engine's VecEnlargeMapEvent (the engine is not rebuilt): a vector junction picture to show (0), scale (1) or hide (2).
 */
package com.fenrano.navigation.engine.event;

import com.didi.common.map.model.LatLng;

public class VecEnlargeMapEvent extends NaviEvent {
    private final int updateType;
    private final LatLng targetPos;
    private int leftMeter;
    private int totalMeter;
    private final String url;
    private final String key;
    private final int version;

    public VecEnlargeMapEvent(int updateType, LatLng targetPos, int leftMeter, int totalMeter, String url, String key, int version) {
        this.updateType = updateType;
        this.targetPos = targetPos;
        this.leftMeter = leftMeter;
        this.totalMeter = totalMeter;
        this.url = url;
        this.key = key;
        this.version = version;
    }

    public int getUpdateType() {
        return updateType;
    }

    public LatLng getTargetPos() {
        return targetPos;
    }

    public int getLeftMeter() {
        return leftMeter;
    }

    public int getTotalMeter() {
        return totalMeter;
    }

    public String getUrl() {
        return url;
    }

    public String getKey() {
        return key;
    }

    public int getVersion() {
        return version;
    }

    public void setLeftMeter(int leftMeter) {
        this.leftMeter = leftMeter;
    }

    public void setTotalMeter(int totalMeter) {
        this.totalMeter = totalMeter;
    }
}
