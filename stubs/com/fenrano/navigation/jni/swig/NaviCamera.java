/*
 * Stand-in for the navigation engine's swig wrapper NaviCamera (a road camera as the native engine
 * reports it); a plain Java value here, the native library is not shipped. As a "native object"
 * (an element of NaviCameraList) it is a copy of the value kept in NaviBusinessJNI's table.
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

    /** Wraps the camera at a "native" pointer (a copy of it; owning or not is the same here). */
    public NaviCamera(long cPtr, boolean cMemoryOwn) {
        this(NaviBusinessJNI.cameraAt(cPtr));
    }

    private NaviCamera(NaviCamera o) {
        this(o.type, o.speed, o.latLng, o.bubbleType, o.groupId);
    }

    /** This value has no "native" pointer: the table's calls copy it from the object itself. */
    protected static long getCPtr(NaviCamera obj) {
        return 0;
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
