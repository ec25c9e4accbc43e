package com.didi.map.sdk.env;

/**
 * The page the map is shown on, as TripContext keeps it.
 */
public enum Page {
    OTHER_PAGE
}
