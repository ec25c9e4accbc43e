/*
 * Wraps one route message and answers questions about it. The constructor makes one RouteData per
 * stop and a cost model from the vehicle restrictions, taken from the first stop when there is
 * more than one stop and from the route itself otherwise. The other methods read fields of the
 * route, replacing missing messages with default instances, testing presence bits, and mapping
 * stored numbers to enums with a fallback value when a number is not recognized.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.base.ToStringHelper;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.guidance2.AlertSettings;
import com.google.android.libraries.navigation.internal.guidance2.AudioOutput;
import com.google.android.libraries.navigation.internal.guidance2.BadgeInfo;
import com.google.android.libraries.navigation.internal.guidance2.LaneDetails;
import com.google.android.libraries.navigation.internal.guidance2.RestrictionInfo;
import com.google.android.libraries.navigation.internal.guidance2.RouteOrigin;
import com.google.android.libraries.navigation.internal.guidance2.RouteProgress;
import com.google.android.libraries.navigation.internal.guidance2.TrafficRules;

import java.util.Iterator;
import java.util.List;

public final class RouteLegs {

    public RouteLegs(TrafficRules src) {
        this(src, false);
    }

    /**
     * Creates paths for all stops of the route.
     */
    public RouteLegs(TrafficRules src, boolean offline) {
        // The route message is kept as given; every accessor below reads it directly each time.
        this.route = src;
        this.offlineRoute = offline;
        this.paths = new RouteData[src.stops.size()];
        for (int i = 0; i < this.paths.length; i++) {
            this.paths[i] = new RouteData(src.stops.get(i));
        }
        RouteOrigin routeOrigin = null;
        // With two or more stops the first stop's origin supplies the vehicle restrictions; with
        // zero or one stop the route-level origin does.
        if (src.stops.size() > 1) {
            routeOrigin = src.stops.get(0).routeOrigin;
            if (routeOrigin == null) {
                routeOrigin = RouteOrigin.DEFAULT_INSTANCE;
            }
        } else {
            routeOrigin = src.vehicle;
            if (routeOrigin == null) {
                routeOrigin = RouteOrigin.DEFAULT_INSTANCE;
            }
        }
        RestrictionInfo vd = routeOrigin.vehicle;
        if (vd == null) {
            vd = RestrictionInfo.DEFAULT_INSTANCE;
        }
        this.costModel = RequestConfig.create(vd.ruleList, vd.altRuleList, vd.groupList);
    }

    private List<BadgeInfo> getAllBadges() {
        return this.route.badges;
    }

    public AudioOutput options() {
        AudioOutput options = this.route.schedule;
        if (options == null) {
            options = AudioOutput.DEFAULT_INSTANCE;
        }
        return options;
    }

    public RouteProgress.ProgressMode detailLevel() {
        // A stored number that matches no ProgressMode is read as SUMMARY.
        RouteProgress.ProgressMode mode = RouteProgress.ProgressMode.forNumber(this.route.progressMode);
        if (mode == null) {
            mode = RouteProgress.ProgressMode.SUMMARY;
        }
        return mode;
    }

    public RouteOrigin leg() {
        RouteOrigin routeOrigin = this.route.vehicle;
        if (routeOrigin == null) {
            routeOrigin = RouteOrigin.DEFAULT_INSTANCE;
        }
        return routeOrigin;
    }

    public LaneDetails metadata() {
        LaneDetails attrs = this.route.zone;
        if (attrs == null) {
            attrs = LaneDetails.DEFAULT_INSTANCE;
        }
        return attrs;
    }

    public AlertSettings routingOptions() {
        AlertSettings rawOptions = null;
        // Returns null when the presence bit is not set, and the default instance when the bit is
        // set but the message is missing.
        if ((this.route.bitField0_ & 131072) != 0) {
            AlertSettings options = this.route.penalty;
            if (options != null) {
                rawOptions = options;
            } else {
                rawOptions = AlertSettings.DEFAULT_INSTANCE;
            }
        }
        return rawOptions;
    }

    public String getLabel() {
        // Returns null when the label's presence bit is not set.
        if ((this.route.bitField0_ & 524288) != 0) {
            return this.route.label;
        }
        return null;
    }

    public String describe() {
        String[] debug = new String[this.paths.length];
        for (int i = 0; i < this.paths.length; i++) {
            debug[i] = this.paths[i].describe();
        }
        return ToStringHelper.of(this).add("isOfflineRoute", this.offlineRoute).add("paths", debug).toString();
    }

    /**
     * Stops at the first badge of the requested type; an empty list gives false.
     */
    private static boolean containsBadge(List<BadgeInfo> badges, BadgeInfo.BadgeType type) {
        Iterator iterator = badges.iterator();
        while (iterator.hasNext()) {
            BadgeInfo badge = (BadgeInfo) iterator.next();
            // Badge numbers that match no BadgeType count as UNKNOWN_BADGE_TYPE, so asking for
            // that type also matches unrecognized badges.
            BadgeInfo.BadgeType badgeTypeEnum = BadgeInfo.BadgeType.forNumber(badge.badgeCount);
            if (badgeTypeEnum == null) {
                badgeTypeEnum = BadgeInfo.BadgeType.UNKNOWN_BADGE_TYPE;
            }
            if (badgeTypeEnum == type) {
                return true;
            }
        }
        return false;
    }

    public boolean isPreferred() {
        return this.route.enforced;
    }

    public final boolean hasBadge(BadgeInfo.BadgeType type) {
        return containsBadge(getAllBadges(), type);
    }

    final boolean hasTrafficDelay() {
        return (this.route.bitField0_ & 512) != 0;
    }

    public boolean hasTolls() {
        return (this.route.bitField0_ & 16384) != 0;
    }

    public boolean hasFerry() {
        return (this.route.bitField0_ & 16) != 0;
    }

    public boolean isBikeShareOnly() {
        RouteOrigin leg = leg();
        // An unrecognized travel mode number is treated as DRIVE.
        TravelMode2 mode = TravelMode2.forNumber(leg.mode);
        if (mode == null) {
            mode = TravelMode2.DRIVE;
        }
        // For bike sharing the presence bit alone is not enough; UserInfoApi.of(this) must also
        // report enabled.
        if (mode == TravelMode2.BIKESHARING) {
            return hasTrafficDelay() && UserInfoApi.of(this).enabled;
        }
        return hasTrafficDelay();
    }

    public final boolean supportsMode(RouteProgress.ProgressMode requestedMode) {
        // Each case accepts a set of detail levels, and each later case in the switch accepts a
        // subset of the previous case's set; ordinals without a case always return false.
        switch (requestedMode.ordinal()) {
            case 0:
                return detailLevel().equals(RouteProgress.ProgressMode.SUMMARY) || detailLevel().equals(RouteProgress.ProgressMode.STEPS) || detailLevel().equals(RouteProgress.ProgressMode.TURN_BY_TURN_STEPS) || detailLevel().equals(RouteProgress.ProgressMode.TURN_BY_TURN);
            case 1:
                return detailLevel().equals(RouteProgress.ProgressMode.STEPS) || detailLevel().equals(RouteProgress.ProgressMode.TURN_BY_TURN_STEPS) || detailLevel().equals(RouteProgress.ProgressMode.TURN_BY_TURN);
            case 3:
                return detailLevel().equals(RouteProgress.ProgressMode.TURN_BY_TURN);
            case 5:
                return detailLevel().equals(RouteProgress.ProgressMode.TURN_BY_TURN_STEPS) || detailLevel().equals(RouteProgress.ProgressMode.TURN_BY_TURN);
            default:
                return false;
        }
    }

    public boolean getAttributeValue(int overnightBoundary) {
        // Returns the overnight flag of the first window whose endHour equals the argument, or
        // false when no window matches or the list is empty.
        for (TrafficRules.TimeWindow window : this.route.timeWindows) {
            if (window.endHour == overnightBoundary) {
                return window.overnight;
            }
        }
        return false;
    }

    public final TrafficRules route;
    public final RouteData[] paths;
    private final boolean offlineRoute;
    public final RequestConfig costModel;
}
