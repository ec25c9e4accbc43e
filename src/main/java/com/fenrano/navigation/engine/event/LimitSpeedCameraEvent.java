/*
 * Immutable navigation event describing a speed-limit camera: an update code, a camera type code,
 * a speed value, a position and a text description, all fixed at construction and read back
 * through getters, with toString rendering every field for logging.
 */
package com.fenrano.navigation.engine.event;

import com.didi.common.map.model.LatLng;
import com.fenrano.navigation.jni.swig.NaviLatLng;

public class LimitSpeedCameraEvent extends NaviEvent {

    private final int updateType;
    private final int type;
    private final int speed;
    private final LatLng location;
    private final String describe;

    public LimitSpeedCameraEvent(int updateType, int type, int speed, NaviLatLng location, String describe) {
        this.updateType = updateType;
        this.type = type;
        this.speed = speed;
        // Copies the coordinates into a new LatLng so the event keeps no reference to the passed
        // NaviLatLng; a null location throws NullPointerException here.
        this.location = new LatLng(location.getLat(), location.getLng());
        this.describe = describe;
    }

    public String getDescribe() {
        return describe;
    }

    public LatLng getLocation() {
        return location;
    }

    public int getSpeed() {
        return speed;
    }

    public int getType() {
        return type;
    }

    public int getUpdateType() {
        return updateType;
    }

    @Override
    public String toString() {
        return "LimitSpeedCameraEvent{" +
                "updateType=" + updateType +
                ", type=" + type +
                ", speed=" + speed +
                ", location=" + location +
                ", describe='" + describe + '\'' +
                '}';
    }
}
