/*
 * Declares a MapOverlay placed through OverlayAnchor values, optionally with a visibility flag,
 * that reports its position and alignment, accepts tap listeners and can be refreshed.
 */
package com.google.android.libraries.navigation.internal.render2;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.legend.Decoration.Alignment;

/**
 * A map overlay placed at an anchor.
 */
public interface OverlayHost extends MapOverlay {

    void addOverlay(OverlayAnchor anchor);

    void addOverlayWithVisibility(OverlayAnchor anchor, boolean visible);

    void addTapListener(OverlayTapListener tapListener);

    IntPoint3 getPosition();

    Alignment getAnchor();

    void refresh();
}
