/*
 * Abstract fluent builder for RouteStyle: each with-method returns the builder for chaining, and
 * build produces the value. RouteStyle.merge fills all three properties through
 * RouteStyleBuilderImpl.
 */
package com.google.android.libraries.navigation.internal.routes;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.guidance2.LaneDetails;
import com.google.android.libraries.navigation.internal.legend.LegendStyle;

public abstract class RouteStyleBuilder {
    public abstract RouteStyle build();
    public abstract RouteStyleBuilder withLegendStyle(LegendStyle legendStyle);
    public abstract RouteStyleBuilder withStyles(as_2<LaneDetails.Traffic.RoadStretch.Style> styles);
    public abstract RouteStyleBuilder withCalloutLegendStyle(LegendStyle calloutLegendStyle);
}
