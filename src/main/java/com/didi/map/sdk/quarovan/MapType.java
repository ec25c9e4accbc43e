package com.didi.map.sdk.quarovan;

/**
 * The map vendor that the driver's map view runs on (set when the map is ready).
 */
public enum MapType {
    didi,
    google,
    huawei,
    empty
}
