package com.didichuxing.map.quarovan.sdk;

import map.nav.NavModelChecker;

/**
 * Whether the maker's own map SDK runs: the map and the navigation both come from it (the
 * navigator model that the session holds).
 */
public final class MapSdkStatus {

    private MapSdkStatus() {
    }

    public static boolean isEnabled() {
        return NavModelChecker.isDMapDNav();
    }
}
