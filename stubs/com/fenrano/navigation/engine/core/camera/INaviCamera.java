/*
 * Stand-in for the navigation engine's road camera (the engine is not rebuilt), as the camera
 * displays are handed it: its kind, speed limit, place, bubble kind and the group it shows with.
 */
package com.fenrano.navigation.engine.core.camera;

import com.didi.common.map.model.LatLng;

public interface INaviCamera {
    int getType();

    /** The speed limit, in km/h. */
    int getSpeed();

    LatLng getLatLng();

    /** 1: a titled bubble; 0: none; else a plain icon. */
    int getBubbleType();

    int getGroupId();
}
