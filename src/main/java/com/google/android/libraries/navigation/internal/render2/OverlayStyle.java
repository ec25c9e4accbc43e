package com.google.android.libraries.navigation.internal.render2;

/**
 * A style added to a {@link FeatureLayer}.
 */
public interface OverlayStyle {
    /**
     * The same RouteLocation type that FeatureLayer.addListener accepts.
     */
    void setListener(com.google.android.libraries.navigation.internal.location6.RouteLocation listener);

    float getTilt();
}
