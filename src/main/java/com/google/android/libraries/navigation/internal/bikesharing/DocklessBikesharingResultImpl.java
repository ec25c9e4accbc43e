/*
 * Immutable DocklessBikesharingResult with ten fields. The builder requires five of them:
 * provider, partner app link text, recommended vehicle, alternative vehicles and fare estimate.
 * The other five may be null. equals, hashCode and toString all cover the same ten fields, so
 * results built from equal parts can stand in for each other as map keys or set entries. Getter
 * names do not always match fields: getId returns additionalDetails.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.directions.FareEstimate;
import com.google.android.libraries.navigation.internal.routing4.RouteRequest;

final class DocklessBikesharingResultImpl extends DocklessBikesharingResult {
    private final eb_2<BikesharingVehicle> alternativeVehicles;
    private final String disclaimer;
    private final String iconId;
    private final String additionalDetails;
    private final FareEstimate fareEstimate;
    private final String geofenceDisclaimer;
    private final String partnerAppLinkText;
    private final BikesharingVehicle recommendedVehicle;
    private final RouteRequest provider;
    private final WalkWaypoint walkToVehicle;

    /**
     * Builder entry point. The trailing byte is ignored; it only keeps this signature distinct
     * from the private constructor's.
     */
    DocklessBikesharingResultImpl(RouteRequest routeRequest, String str, BikesharingVehicle bikesharingVehicle, eb_2 list, FareEstimate fareEstimate, String str2, String str3, String str4, String str5, WalkWaypoint walkWaypoint, byte b2) {
        this(routeRequest, str, bikesharingVehicle, list, fareEstimate, str2, str3, str4, str5, walkWaypoint);
    }

    @Override
    public final eb_2<BikesharingVehicle> getAlternativeVehicles() {
        return this.alternativeVehicles;
    }

    @Override
    public final String getDisclaimer() {
        return this.disclaimer;
    }

    @Override
    public final String getGeofenceDisclaimer() {
        return this.geofenceDisclaimer;
    }

    @Override
    public final String getIconId() {
        return this.iconId;
    }

    @Override
    public final String getPartnerAppLinkText() {
        return this.partnerAppLinkText;
    }

    @Override
    public final BikesharingVehicle getRecommendedVehicle() {
        return this.recommendedVehicle;
    }

    @Override
    public final WalkWaypoint getWalkToVehicle() {
        // Null when no waypoint was set on the builder.
        return this.walkToVehicle;
    }

    @Override
    public final String toString() {
        String strValueOf = String.valueOf(this.provider);
        String str = this.partnerAppLinkText;
        String strValueOf2 = String.valueOf(this.recommendedVehicle);
        String strValueOf3 = String.valueOf(this.alternativeVehicles);
        String strValueOf4 = String.valueOf(this.fareEstimate);
        String str2 = this.additionalDetails;
        String str3 = this.disclaimer;
        String str4 = this.geofenceDisclaimer;
        String str5 = this.iconId;
        String strValueOf5 = String.valueOf(this.walkToVehicle);
        int length = strValueOf.length();
        // partnerAppLinkText is read directly, so this relies on the builder's non-null rule. The
        // nullable String fields are appended as is and print as "null".
        int length2 = str.length();
        int length3 = strValueOf2.length();
        int length4 = strValueOf3.length();
        int length5 = strValueOf4.length();
        // 148 plus five lengths is a starting capacity only. The five nullable fields are not
        // counted, and the builder grows when they push past it.
        StringBuilder sb = new StringBuilder(length + 148 + length2 + length3 + length4 + length5);
        sb.append("DocklessBikesharingResult{provider=");
        sb.append(strValueOf);
        sb.append(", partnerAppLinkText=");
        sb.append(str);
        sb.append(", recommendedVehicle=");
        sb.append(strValueOf2);
        sb.append(", alternativeVehicles=");
        sb.append(strValueOf3);
        sb.append(", fareEstimate=");
        sb.append(strValueOf4);
        sb.append(", additionalDetails=");
        sb.append(str2);
        sb.append(", disclaimer=");
        sb.append(str3);
        sb.append(", geofenceDisclaimer=");
        sb.append(str4);
        sb.append(", iconId=");
        sb.append(str5);
        sb.append(", walkToVehicle=");
        sb.append(strValueOf5);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final FareEstimate getFareEstimate() {
        return this.fareEstimate;
    }

    @Override
    public final String getId() {
        // Returns the additionalDetails field. equals reads it on the other object through this
        // same getter.
        return this.additionalDetails;
    }

    @Override
    public final RouteRequest getProvider() {
        return this.provider;
    }

    @Override
    public final boolean equals(Object obj) {
        String str;
        String str2;
        String str3;
        String str4;
        WalkWaypoint walkWaypoint;
        if (obj == this) {
            return true;
        }
        // Any DocklessBikesharingResult can match, compared through its getters, so equality does
        // not depend on the other object's class.
        if (obj instanceof DocklessBikesharingResult) {
            DocklessBikesharingResult docklessBikesharingResult = (DocklessBikesharingResult) obj;
            // The five required fields are compared with equals directly. The five optional ones
            // match when both are null or equals holds. Example: two results that differ only in a
            // disclaimer that is null on one side and set on the other are unequal.
            if (this.provider.equals(docklessBikesharingResult.getProvider()) && this.partnerAppLinkText.equals(docklessBikesharingResult.getPartnerAppLinkText()) && this.recommendedVehicle.equals(docklessBikesharingResult.getRecommendedVehicle()) && this.alternativeVehicles.equals(docklessBikesharingResult.getAlternativeVehicles()) && this.fareEstimate.equals(docklessBikesharingResult.getFareEstimate()) && ((str = this.additionalDetails) == null ? docklessBikesharingResult.getId() == null : str.equals(docklessBikesharingResult.getId())) && ((str2 = this.disclaimer) == null ? docklessBikesharingResult.getDisclaimer() == null : str2.equals(docklessBikesharingResult.getDisclaimer())) && ((str3 = this.geofenceDisclaimer) == null ? docklessBikesharingResult.getGeofenceDisclaimer() == null : str3.equals(docklessBikesharingResult.getGeofenceDisclaimer())) && ((str4 = this.iconId) == null ? docklessBikesharingResult.getIconId() == null : str4.equals(docklessBikesharingResult.getIconId())) && ((walkWaypoint = this.walkToVehicle) == null ? docklessBikesharingResult.getWalkToVehicle() == null : walkWaypoint.equals(docklessBikesharingResult.getWalkToVehicle()))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from the provider hash XOR 1000003 times 1000003. Each further field is then
        // XORed in and multiplied by 1000003, in the same order as equals, with int wraparound.
        int iHashCode = (((((((((this.provider.hashCode() ^ 1000003) * 1000003) ^ this.partnerAppLinkText.hashCode()) * 1000003) ^ this.recommendedVehicle.hashCode()) * 1000003) ^ this.alternativeVehicles.hashCode()) * 1000003) ^ this.fareEstimate.hashCode()) * 1000003;
        String str = this.additionalDetails;
        // A null optional field contributes 0 at its step.
        int iHashCode2 = (iHashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
        String str2 = this.disclaimer;
        int iHashCode3 = (iHashCode2 ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
        String str3 = this.geofenceDisclaimer;
        int iHashCode4 = (iHashCode3 ^ (str3 == null ? 0 : str3.hashCode())) * 1000003;
        String str4 = this.iconId;
        int iHashCode5 = (iHashCode4 ^ (str4 == null ? 0 : str4.hashCode())) * 1000003;
        WalkWaypoint walkWaypoint = this.walkToVehicle;
        // The waypoint is XORed in last, with no final multiply.
        return iHashCode5 ^ (walkWaypoint != null ? walkWaypoint.hashCode() : 0);
    }

    /**
     * Plain assignment with no checks; all validation happens in the builder.
     */
    private DocklessBikesharingResultImpl(RouteRequest routeRequest, String str, BikesharingVehicle bikesharingVehicle, eb_2<BikesharingVehicle> list, FareEstimate fareEstimate, String str2, String str3, String str4, String str5, WalkWaypoint walkWaypoint) {
        this.provider = routeRequest;
        this.partnerAppLinkText = str;
        this.recommendedVehicle = bikesharingVehicle;
        this.alternativeVehicles = list;
        this.fareEstimate = fareEstimate;
        this.additionalDetails = str2;
        this.disclaimer = str3;
        this.geofenceDisclaimer = str4;
        this.iconId = str5;
        this.walkToVehicle = walkWaypoint;
    }
}
