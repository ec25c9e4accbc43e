/*
 * Produces display text and checks for waypoints and stops. Labels are chosen from the waypoint's
 * entity type first, then from the request's own labels or query text, then from the waypoint's
 * label, and finally fall back to a fixed resource string. Missing messages are replaced by
 * default instances, and numbers that match no enum constant fall back to a default constant.
 */
package com.google.android.libraries.navigation.internal.routing4;

import android.content.Context;

import com.google.android.apps.gmm.personalplaces.resources.R$string;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.guidance2.LabeledStrings;
import com.google.android.libraries.navigation.internal.guidance2.NavigationRequest;
import com.google.android.libraries.navigation.internal.guidance2.PlaceQuery;
import com.google.android.libraries.navigation.internal.guidance2.StopInfo;
import com.google.android.libraries.navigation.internal.guidance2.WaypointMatchResult;
import com.google.android.libraries.navigation.internal.resources.GravityConstants;

public final class WaypointLabels {

    /**
     * Example: a count of 1 fails with "Need at least 2 waypoints, but actually 1"; a valid count
     * is returned unchanged.
     */
    public static int checkWaypointCount(int count) {
        Checks.checkArgument(count >= 2, "Need at least 2 waypoints, but actually %s", count);
        return count;
    }

    private static PlaceQuery.EntityType getEntityType(WaypointMatchResult waypoint) {
        NavigationRequest request = waypoint.anchor;
        request = request == null ? NavigationRequest.DEFAULT_INSTANCE : request;
        PlaceQuery placeQuery = request.origin;
        placeQuery = placeQuery == null ? PlaceQuery.defaultInstance : placeQuery;
        // The entity type is only read when its presence bit is set; otherwise, and for numbers
        // matching no EntityType, ENTITY_TYPE_DEFAULT is returned.
        if ((placeQuery.flags & 0x100) != 0) {
            request = waypoint.anchor;
            request = request == null ? NavigationRequest.DEFAULT_INSTANCE : request;
            placeQuery = request.origin;
            placeQuery = placeQuery == null ? PlaceQuery.defaultInstance : placeQuery;
            PlaceQuery.EntityType type = PlaceQuery.EntityType.forNumber(placeQuery.resultLimit);
            if (type == null) {
                type = PlaceQuery.EntityType.ENTITY_TYPE_DEFAULT;
            }
            return type;
        }
        return PlaceQuery.EntityType.ENTITY_TYPE_DEFAULT;
    }

    public static String getLabel(Context context, WaypointMatchResult waypoint) {
        Checks.checkNotNull(waypoint);
        int ordinal = getEntityType(waypoint).ordinal();
        // The first three ordinals map to fixed resource strings and return at once; only the
        // other entity types reach the name lookup below.
        switch (ordinal) {
            case 0:
                return context.getString(GravityConstants.WP_LABEL_FALLBACK_QUERIED_LOCATION);
            case 1:
                return context.getString(R$string.HOME_LOCATION);
            case 2:
                return context.getString(R$string.WORK_LOCATION);
            default:
                break;
        }

        NavigationRequest request = waypoint.anchor;
        request = request == null ? NavigationRequest.DEFAULT_INSTANCE : request;
        // When the request carries its own labels, a title with its presence bit set wins over the
        // first label; if neither exists the unnamed fallback is returned without looking at the
        // query or the waypoint label.
        if ((request.flags & 2) != 0) {
            LabeledStrings labels = request.mode;
            labels = labels == null ? LabeledStrings.DEFAULT_INSTANCE : labels;
            if ((labels.revision & 1) != 0) {
                return labels.title;
            }
            if (labels.labels.size() > 0) {
                return labels.labels.get(0);
            }
        } else {
            PlaceQuery placeQuery = request.origin;
            placeQuery = placeQuery == null ? PlaceQuery.defaultInstance : placeQuery;
            // The query text is used only when its presence bit is set and the text is not empty.
            if ((placeQuery.flags & 1) != 0) {
                placeQuery = request.origin;
                placeQuery = placeQuery == null ? PlaceQuery.defaultInstance : placeQuery;
                if (!placeQuery.query.isEmpty()) {
                    placeQuery = request.origin;
                    placeQuery = placeQuery == null ? PlaceQuery.defaultInstance : placeQuery;
                    return placeQuery.query;
                }
            }
            // The waypoint's own label is the last choice before the unnamed fallback, and it is
            // also skipped when empty.
            if ((waypoint.flags & 8) != 0 && !waypoint.label.isEmpty()) {
                return waypoint.label;
            }
        }
        return context.getString(GravityConstants.WP_LABEL_UNNAMED_LOCATION);
    }

    public static boolean isChargingStop(Stop stop) {
        StopInfo location = stop.getStopInfo();
        if (location != null) {
            // The stored number is read as a Provenance; unrecognized numbers become
            // UNKNOWN_PROVENANCE, and a stop without StopInfo also gives false.
            StopInfo.Provenance provenance = StopInfo.Provenance.forNumber(location.stopIndex);
            if (provenance == null) {
                provenance = StopInfo.Provenance.UNKNOWN_PROVENANCE;
            }
            if (provenance == StopInfo.Provenance.PROVENANCE_AUTOMATICALLY_ADDED_CHARGING_STOP) {
                return true;
            }
        }
        return false;
    }
}
