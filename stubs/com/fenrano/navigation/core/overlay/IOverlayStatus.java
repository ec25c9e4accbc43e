/*
 * Stand-in for the navigation SDK's overlay status contract (the engine is not rebuilt): the guide
 * line's visibility, which a route overlay keeps.
 */
package com.fenrano.navigation.core.overlay;

public interface IOverlayStatus {
    boolean isGuideLineVisible();

    void setGuideLineVisible(boolean visible);
}
