/*
 * Combines IconLoader, Viewport and a ManagedOverlay with LayoutSpec options, adding only a query
 * for whether the overlay is enabled.
 */
package com.google.android.libraries.navigation.internal.render2;

import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.viewport.Viewport;

/**
 * Represents an overlay.
 */
public interface MapOverlay extends IconLoader, ManagedOverlay<MapOverlay, LayoutSpec>, Viewport {

    boolean isEnabled();

}
