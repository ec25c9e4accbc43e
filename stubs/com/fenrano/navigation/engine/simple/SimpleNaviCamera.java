/*
 * Stand-in for the navigation engine's plain road camera (the engine is not rebuilt): one copied
 * from the native engine's, or made from a speed camera event (no bubble, no group).
 */
package com.fenrano.navigation.engine.simple;

import com.didi.common.map.model.LatLng;
import com.fenrano.navigation.engine.core.camera.INaviCamera;
import com.fenrano.navigation.jni.swig.NaviCamera;

public class SimpleNaviCamera implements INaviCamera {
    private final int type;
    private final int speed;
    private final LatLng latLng;
    private final String describe;
    private final int bubbleType;
    private final int groupId;

    public SimpleNaviCamera(NaviCamera camera) {
        type = camera.getType();
        speed = camera.getSpeed();
        latLng = camera.getLatLng();
        describe = null;
        bubbleType = camera.getBubbleType();
        groupId = camera.getGroupId();
    }

    public SimpleNaviCamera(int type, int speed, LatLng latLng, String describe) {
        this.type = type;
        this.speed = speed;
        this.latLng = latLng;
        this.describe = describe;
        bubbleType = 0;
        groupId = 0;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public int getSpeed() {
        return speed;
    }

    @Override
    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public int getBubbleType() {
        return bubbleType;
    }

    @Override
    public int getGroupId() {
        return groupId;
    }

    @Override
    public String toString() {
        return "SimpleNaviCamera{type=" + type + ", speed=" + speed + ", " + describe + "}";
    }
}
