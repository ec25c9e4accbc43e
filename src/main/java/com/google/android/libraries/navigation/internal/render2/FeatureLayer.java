/*
 * Declares a ManagedOverlay styled by PolylineStyle that also accepts OverlayStyle additions and
 * RouteLocation listeners, and reports its feature ids as a set of longs.
 */
package com.google.android.libraries.navigation.internal.render2;

import com.google.android.libraries.navigation.internal.location6.RouteLocation;
import com.google.android.libraries.navigation.internal.legend.PolylineStyle;

import java.util.Set;

/**
 * A layer element styled through {@link PolylineStyle}.
 */
public interface FeatureLayer extends ManagedOverlay<FeatureLayer, PolylineStyle> {

    void addStyle(OverlayStyle style);

    void addListener(RouteLocation listener);

    Set<Long> getFeatureIds();
}
