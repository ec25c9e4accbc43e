package com.didichuxing.nightmode.sdk;

/**
 * Whether the map and the pages that follow it show their day or their night colours.
 */
public enum NightModeState {
    DAY,
    NIGHT
}
