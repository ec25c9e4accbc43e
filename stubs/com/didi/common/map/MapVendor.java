/*
 * Stand-in for the map SDK's vendor list (the map renderer's API is not served): which map
 * engine draws the map.
 */
package com.didi.common.map;

public enum MapVendor {
    DIDI,
    GOOGLE,
    HUAWEI,
    Empty
}
