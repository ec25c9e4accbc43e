/*
 * Abstract value holding a route's road-stretch styles and legend styles, plus merge, which
 * combines two instances field by field with route1 preferred.
 */
package com.google.android.libraries.navigation.internal.routes;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.guidance2.LaneDetails;
import com.google.android.libraries.navigation.internal.legend.LegendStyle;

public abstract class RouteStyle {
    public static RouteStyle merge(RouteStyle route1, RouteStyle route2) {
        // Starts as route1's styles.a(route2's styles). When c() holds for both, route1's styles
        // replace this unless their a() is UNKNOWN_STYLE; otherwise route2's do unless theirs is
        // also UNKNOWN_STYLE.
        as_2<LaneDetails.Traffic.RoadStretch.Style> updatedStyles = route1.getStyles().a(route2.getStyles());
        if (route1.getStyles().c() && route2.getStyles().c()) {
            if (route1.getStyles().a() != LaneDetails.Traffic.RoadStretch.Style.UNKNOWN_STYLE) {
                updatedStyles = route1.getStyles();
            } else if (route2.getStyles().a() != LaneDetails.Traffic.RoadStretch.Style.UNKNOWN_STYLE) {
                updatedStyles = route2.getStyles();
            }
        }

        LegendStyle calloutLegendStyle = route1.getCalloutLegendStyle() != null
                ? route1.getCalloutLegendStyle() : route2.getCalloutLegendStyle();

        // When both callouts are non-null, route1's wins unless it is UNDEFINED, and route2's wins
        // next. If both are UNDEFINED, the first choice, route1's UNDEFINED, stays. When one is
        // null, the other is used.
        if (route1.getCalloutLegendStyle() != null && route2.getCalloutLegendStyle() != null && route1.getCalloutLegendStyle() != LegendStyle.LEGEND_STYLE_UNDEFINED) {
            calloutLegendStyle = route1.getCalloutLegendStyle();
        } else if (route1.getCalloutLegendStyle() != null && route2.getCalloutLegendStyle() != null && route2.getCalloutLegendStyle() != LegendStyle.LEGEND_STYLE_UNDEFINED) {
            calloutLegendStyle = route2.getCalloutLegendStyle();
        }

        // The legend style takes the first non-null value with no UNDEFINED check. Both routes
        // themselves must be non-null.
        LegendStyle updatedLegendStyle = route1.getLegendStyle() != null ? route1.getLegendStyle() : route2.getLegendStyle();

        return new RouteStyleBuilderImpl()
                .withStyles(updatedStyles)
                .withCalloutLegendStyle(calloutLegendStyle)
                .withLegendStyle(updatedLegendStyle)
                .build();
    }

    public abstract LegendStyle getCalloutLegendStyle();
    public abstract LegendStyle getLegendStyle();
    public abstract as_2<LaneDetails.Traffic.RoadStretch.Style> getStyles();

}
