/*
 * Helpers for placing and drawing transit line labels. One picks a label anchor midway between
 * consecutive stops nearest a given point along a route, and one takes a polyline's halfway point.
 * Another renders a transit icon into a square bitmap and returns it as a data URL. All methods
 * are static and hold no state.
 */
package com.google.android.libraries.navigation.internal.transitlabels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.navigation.internal.encoding.DataUrls;
import com.google.android.libraries.navigation.internal.graphics.DrawableBitmaps;
import com.google.android.libraries.navigation.internal.graphics.IconOptions;
import com.google.android.libraries.navigation.internal.logging.LogSite;
import com.google.android.libraries.navigation.internal.logging.SiteLogger;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.routing.RouteStops;
import com.google.android.libraries.navigation.internal.transiticons.TransitIconProvider;
import com.google.android.libraries.navigation.internal.values.ChipIcon;

import java.util.List;

public final class LineLabelFactory {
    // Returns the midpoint between consecutive stops that lies closest to the point's position along the route.
    static IntPoint3 findClosestPoint(Route route, List<? extends RouteStops.Stop> list, IntPoint3 intPoint3) {
        // The nearest-position search uses a 150 m radius, converted to point units at the point's
        // latitude, and the found position becomes a distance along the route.
        double targetDistance = route.distanceAlong(route.nearestPosition(intPoint3, IntPoint3.unitsPerMeter(IntPoint3.yToLatitude(intPoint3.y)) * 150.0));
        IntPoint3 closest = null;
        double bestDelta = Double.MAX_VALUE;
        int index = 0;
        for (RouteStops.Stop stop : list) {
            // index already points at the next stop, so the last stop has no successor and ends
            // the loop; a list with fewer than two stops returns null.
            index++;
            if (index == list.size()) {
                break;
            }
            RouteStops.Stop next = list.get(index);
            double start = stop.distance;
            // Example: stops at 100 and 300 give midpoint 200, and a target of 230 gives a delta
            // of 30.
            double midpoint = ((next.distance - start) / 2.0d) + start;
            double abs = Math.abs(targetDistance - midpoint);
            // This relies on stops being ordered by distance: once the delta grows, later
            // midpoints only move further away. A tie does not stop the scan, so the later
            // midpoint wins.
            if (abs > bestDelta) {
                break;
            }
            closest = route.pointAtDistance(midpoint);
            bestDelta = abs;
        }
        return closest;
    }

    static IntPoint3 getMidpoint(Polyline polyline) {
        IntPoint3 intPoint3 = new IntPoint3(0, 0);
        polyline.pointAtFraction(0.5f, intPoint3);
        return intPoint3;
    }

    /**
     * Returns null when no icon URL exists, the icon cannot be obtained, or the icon yields no
     * drawable.
     */
    public static final String createLineLabel(LineLabelFactory lineLabelFactory, TransitIconProvider iconProvider, Context context, String iconId, int size, boolean alternate) {
        return getBitmapDataUrl(iconProvider, context, iconId, size, alternate);
    }

    private static String getBitmapDataUrl(TransitIconProvider iconProvider, Context context, String iconId, int size, boolean alternate) {
        ChipIcon chipIcon = null;
        // A null URL skips loading without logging.
        String iconUrl = iconProvider.getIconUrl(iconId, TransitIconProvider.IconType.TRANSIT_AUTO, alternate);
        if (iconUrl != null) {
            chipIcon = iconProvider.getIcon(iconUrl, IconOptions.DEFAULT);
            if (chipIcon == null) {
                SiteLogger.SHARED.withSite(LogSite.of("com/google/android/apps/gmm/transit/map/TransitLineLabelFactory$Companion", "getBitmapDataUrl", 251, "TransitLineLabelFactory.kt")).log("Failed to show line icon: unable to download image.");
            }
        }
        if (chipIcon != null) {
            Drawable drawable = chipIcon.toDrawable(context);
            if (drawable != null) {
                // Renders the drawable at size by size in ARGB_8888 and encodes the bitmap as a
                // data URL string.
                return DataUrls.fromBitmap(DrawableBitmaps.toBitmap(drawable, size, size, Bitmap.Config.ARGB_8888));
            }
        }
        return null;
    }

    LineLabelFactory() {
    }
}
