/*
 * Stand-in for the navigation engine's EnlargeMapEvent (the engine is not rebuilt): an enlarged junction picture to show (0), scale (1) or hide (2).
 */
package com.fenrano.navigation.engine.event;

import com.didi.common.map.model.LatLng;

public class EnlargeMapEvent extends NaviEvent {
    private final int updateType;
    private final LatLng targetPos;
    private int leftMeter;
    private int totalMeter;
    private final String arrowPicUrl;
    private final String backgroundPicUrl;

    public EnlargeMapEvent(int updateType, LatLng targetPos, int leftMeter, int totalMeter, String arrowPicUrl, String backgroundPicUrl) {
        this.updateType = updateType;
        this.targetPos = targetPos;
        this.leftMeter = leftMeter;
        this.totalMeter = totalMeter;
        this.arrowPicUrl = arrowPicUrl;
        this.backgroundPicUrl = backgroundPicUrl;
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

    public String getArrowPicUrl() {
        return arrowPicUrl;
    }

    public String getBackgroundPicUrl() {
        return backgroundPicUrl;
    }

    public void setLeftMeter(int leftMeter) {
        this.leftMeter = leftMeter;
    }

    public void setTotalMeter(int totalMeter) {
        this.totalMeter = totalMeter;
    }
}
