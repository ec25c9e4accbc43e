/*
 * Holds one registry that maps home-page version numbers 1 to 4 to their IVersion implementations.
 * The registry is built once, when the class loads, and shared through the singleton and the
 * static field.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.version;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class HomeVersionManager {
    @NotNull
    public static final HomeVersionManager INSTANCE = new HomeVersionManager();

    @NotNull
    public static final Map<Integer, IVersion> verMapManager;

    @NotNull
    public final Map<Integer, IVersion> getVerMapManager() {
        return verMapManager;
    }

    private HomeVersionManager() {
    }

    static {
        // LinkedHashMap keeps insertion order, so iterating the map visits versions 1, 2, 3 and 4
        // in that order.
        Map<Integer, IVersion> versions = new LinkedHashMap();
        versions.put(1, new V1Home());
        versions.put(2, new V2Home());
        versions.put(3, new V3Home());
        versions.put(4, new V4Home());
        verMapManager = versions;
    }
}
