/*
 * Enumerates navigation sources, with NOT_NAVIGATING for when none is active.
 */
package com.didichuxing.map.maprouter.sdk.autoback;

public enum AutoBackNavType {
    NOT_NAVIGATING,
    GOOGLE_MAP,
    WAZE,
    INNER_GOOGLE,
    INNER_NAVIGATION;
}
