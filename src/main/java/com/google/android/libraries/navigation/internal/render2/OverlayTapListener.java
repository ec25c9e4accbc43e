package com.google.android.libraries.navigation.internal.render2;

/**
 * Listener for taps on an overlay.
 *
 */
public interface OverlayTapListener {
    /**
     * Called when a tap on an overlay occurs.
     *
     * @param overlayAnchor identifies the tapped overlay anchor.
     *
     * @return Whether the tap has been consumed.
     */
    boolean onTap(OverlayAnchor overlayAnchor);
}
