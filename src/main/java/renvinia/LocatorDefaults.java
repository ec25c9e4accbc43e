/*
 * Static setters for a LocatorAnimation's scale, overlay, flags and visibility; each method body
 * is empty, so calls change nothing.
 */
package renvinia;

import com.didi.map.sdk.nav.car.NavOverlay;

public final class LocatorDefaults {

    public static void setScale(LocatorAnimation animation, float scale) {
    }

    public static void setOverlay(LocatorAnimation animation, NavOverlay overlay) {
    }

    public static void setFlags(LocatorAnimation animation, boolean enableBoundary, boolean debugMode) {
    }

    public static void setVisible(LocatorAnimation animation, boolean visible) {
    }
}
