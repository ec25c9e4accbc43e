package com.didi.trackupload.sdk;

/**
 * The business line a track client uploads for.
 */
public enum TrackClientType {
    DRIVER_BRAZIL,
    DRIVER_AUSTRALIA,
    DRIVER_MEXICO
}
