/*
 * Stand-in for the navigation engine's swig wrapper NaviCamera (a road camera as the native engine
 * reports it); a plain Java value here, the native library is not shipped.
 */
package com.fenrano.navigation.jni.swig;

import com.didi.common.map.model.LatLng;

public class NaviCamera {
    private final int type;
    private final int speed;
    private final LatLng latLng;
    private final int bubbleType;
    private final int groupId;

    public NaviCamera(int type, int speed, LatLng latLng, int bubbleType, int groupId) {
        this.type = type;
        this.speed = speed;
        this.latLng = latLng;
        this.bubbleType = bubbleType;
        this.groupId = groupId;
    }

    public int getType() {
        return type;
    }

    public int getSpeed() {
        return speed;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public int getBubbleType() {
        return bubbleType;
    }

    public int getGroupId() {
        return groupId;
    }
}
