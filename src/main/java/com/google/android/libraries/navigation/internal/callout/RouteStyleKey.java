/*
 * Abstract key pairing a render Style with a restriction boundary position used as its layer type;
 * subclasses supply both package-private getters.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.navigation.internal.guidance2.RestrictionInfo;
import com.google.android.libraries.navigation.internal.render.Style;

public abstract class RouteStyleKey {
    abstract Style getStyle();

    abstract RestrictionInfo.RestrictionRule.RuleBoundary.BoundaryPosition getLayerType();
}
