/*
 * Joins the assisted driving intervals of several consecutive paths into one list measured from
 * the start of the whole route. A running distance and duration grow by each earlier path's
 * length, and each interval is rebuilt through AssistedDrivingInterval.offset with those totals
 * added to its offsets, while its lengths and delay values are copied. The result is wrapped in an
 * AssistedDrivingInformation, or is null when any path has no assisted driving data.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.camera4.ViewState;
import com.google.android.libraries.navigation.internal.collect.FluentIterable;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableListBuilder;
import com.google.android.libraries.navigation.internal.config.ClientSettings;
import com.google.android.libraries.navigation.internal.guidance2.DistanceSettings;
import com.google.android.libraries.navigation.internal.guidance2.RestrictionInfo;
import com.google.android.libraries.navigation.internal.guidance2.RouteOrigin;
import com.google.android.libraries.navigation.internal.util.Logger;

import java.util.Arrays;
import java.util.List;

/**
 * Utilities for building {@link AssistedDrivingInformation}.
 */
public final class AssistedDrivingIntervals {

    /**
     * Combines the assisted driving data of all paths into one {@link AssistedDrivingInformation}.
     * Returns {@code null} if any path does not have assisted driving data.
     */
    static AssistedDrivingInformation buildAssistedDrivingInformation(
            RouteData[] paths) {
        // An empty paths array matches nothing here, so the result is an
        // AssistedDrivingInformation with an empty interval list.
        if (FluentIterable.from(Arrays.asList(paths)).anyMatch(path -> path.view == null)) {
            return null;
        }
        return AssistedDrivingInformation.create(buildIntervals(paths));
    }

    private static ImmutableList<AssistedDrivingInterval> buildIntervals(
            RouteData[] paths) {
        // The running totals start at zero, so intervals of the first path keep their own offsets.
        ImmutableListBuilder intervals = ImmutableList.builder();
        int lengthMeters = 0;
        int lengthSeconds = 0;
        for (int pathIndex = 0; pathIndex < paths.length; ++pathIndex) {
            if (pathIndex > 0) {
                // Add the distance and duration of the previous path to the running offsets.
                RouteOrigin routeOrigin = paths[pathIndex - 1].proto.routeOrigin;
                // Without the previous path's distance information no later offset can be
                // computed, so the whole result is an empty list, dropping intervals already added
                // for earlier paths.
                if (((routeOrigin == null ? RouteOrigin.DEFAULT_INSTANCE : routeOrigin).priority & 4) == 0) {
                    Logger.warn("Missing Path information for AD polylines");
                    return ImmutableList.of();
                }
                DistanceSettings distance = (routeOrigin == null ? RouteOrigin.DEFAULT_INSTANCE : routeOrigin).origin;
                if (distance == null) {
                    distance = DistanceSettings.DEFAULT_INSTANCE;
                }
                // Example: if the first path's distance is 500 and its duration 60, an interval of
                // the second path at 50 meters and 10 seconds becomes one at 550 meters and 70
                // seconds.
                lengthMeters += distance.precision;
                RestrictionInfo restrictionInfo =
                        (routeOrigin == null ? RouteOrigin.DEFAULT_INSTANCE : routeOrigin).vehicle;
                if (restrictionInfo == null) {
                    restrictionInfo = RestrictionInfo.DEFAULT_INSTANCE;
                }
                ViewState duration;
                // The vehicle's adjusted duration is preferred when present; otherwise the path's
                // own duration is used, and that one must be present too or the result is empty.
                if ((restrictionInfo.bitField0_ & 1) != 0) {
                    duration = restrictionInfo.adjustedDuration;
                } else {
                    if (((routeOrigin == null ? RouteOrigin.DEFAULT_INSTANCE : routeOrigin).priority & 8) == 0) {
                        Logger.warn("Missing Path information for AD polylines");
                        return ImmutableList.of();
                    }
                    duration = (routeOrigin == null ? RouteOrigin.DEFAULT_INSTANCE : routeOrigin).duration;
                }
                if (duration == null) {
                    duration = ViewState.DEFAULT_INSTANCE;
                }
                lengthSeconds += duration.index;
            }
            AssistedDrivingInformation information = paths[pathIndex].view;
            // Offsets are added before this check, so a path without data still pushes later
            // paths' intervals along the route.
            if (information == null) {
                continue;
            }
            ImmutableList<AssistedDrivingInterval> pathIntervals =
                    information.getAssistedDrivingIntervals();
            // Intervals keep their order within a path and paths keep array order.
            for (AssistedDrivingInterval pathInterval : pathIntervals) {
                intervals.add(
                        AssistedDrivingInterval.offset(pathInterval, lengthMeters, lengthSeconds));
            }
        }
        return (ImmutableList<AssistedDrivingInterval>) intervals.build();
    }

    public static List<AssistedDrivingInterval> validateIntervals(
            List<AssistedDrivingInterval> intervals, ClientSettings clientSettings) {
        AssistedDrivingInterval.getLengthLimit(clientSettings);
        AssistedDrivingInterval.getOffsetLimit(clientSettings);

        return intervals;
    }

}
