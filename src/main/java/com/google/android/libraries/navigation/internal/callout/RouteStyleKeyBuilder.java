/*
 * Fluent builder for RouteStyleKey: each setter returns the builder, so the style and layer type
 * can be chained before build produces the key.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.guidance2.RestrictionInfo;
import com.google.android.libraries.navigation.internal.render.Style;

public abstract class RouteStyleKeyBuilder {
    public abstract RouteStyleKey build();

    public abstract RouteStyleKeyBuilder setLayerType(RestrictionInfo.RestrictionRule.RuleBoundary.BoundaryPosition boundaryPosition);

    public abstract RouteStyleKeyBuilder setStyle(Style style);
}
