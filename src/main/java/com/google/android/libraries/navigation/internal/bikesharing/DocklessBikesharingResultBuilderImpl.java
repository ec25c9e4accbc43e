/*
 * Mutable builder for DocklessBikesharingResult. Each setter stores one field and returns this,
 * and build() passes all ten fields to DocklessBikesharingResultImpl once the five required ones
 * are set. Setter names differ from their fields: setId stores additionalDetails, setUrl the
 * partner app link text, setSteps the alternative vehicles, setTravelMode the fare estimate,
 * setOrigin the provider and setRoute the recommended vehicle. setTitle, setSubtitle and setLabel
 * fill disclaimer, geofenceDisclaimer and iconId.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.directions.FareEstimate;
import com.google.android.libraries.navigation.internal.routing4.RouteRequest;

import java.util.Objects;

final class DocklessBikesharingResultBuilderImpl extends StepBuilder {
    private eb_2<BikesharingVehicle> alternativeVehicles;
    private String disclaimer;
    private String iconId;
    private String additionalDetails;
    private String partnerAppLinkText;
    private FareEstimate fareEstimate;
    private BikesharingVehicle recommendedVehicle;
    private String geofenceDisclaimer;
    private RouteRequest provider;
    private WalkWaypoint walkToVehicle;

    @Override
    public final StepBuilder setId(String str) {
        // Optional, like the disclaimer, geofence disclaimer, icon id and walk waypoint; any of
        // them may be null in the built result.
        this.additionalDetails = str;
        return this;
    }

    @Override
    public final StepBuilder setUrl(String str) {
        // Required fields reject null at once with a NullPointerException naming the field,
        // instead of waiting for build().
        this.partnerAppLinkText = Objects.requireNonNull(str, "Null partnerAppLinkText");
        return this;
    }

    @Override
    public final StepBuilder setSteps(eb_2<BikesharingVehicle> list) {
        this.alternativeVehicles = Objects.requireNonNull(list, "Null alternativeVehicles");
        return this;
    }

    @Override
    public final StepBuilder setTravelMode(FareEstimate fareEstimate) {
        this.fareEstimate = Objects.requireNonNull(fareEstimate, "Null fareEstimate");
        return this;
    }

    @Override
    public final StepBuilder setOrigin(RouteRequest routeRequest) {
        this.provider = Objects.requireNonNull(routeRequest, "Null provider");
        return this;
    }

    @Override
    public final StepBuilder setRoute(BikesharingVehicle bikesharingVehicle) {
        this.recommendedVehicle = Objects.requireNonNull(bikesharingVehicle, "Null recommendedVehicle");
        return this;
    }

    @Override
    public final StepBuilder setWaypoint(WalkWaypoint walkWaypoint) {
        // No null check here; the result's equals and hashCode treat a null waypoint as a value of
        // its own.
        this.walkToVehicle = walkWaypoint;
        return this;
    }

    @Override
    public final StepBuilder setTitle(String str) {
        this.disclaimer = str;
        return this;
    }

    @Override
    public final StepBuilder setSubtitle(String str) {
        this.geofenceDisclaimer = str;
        return this;
    }

    @Override
    public final StepBuilder setLabel(String str) {
        this.iconId = str;
        return this;
    }

    @Override
    public final DocklessBikesharingResult build() {
        String str;
        BikesharingVehicle bikesharingVehicle;
        eb_2<BikesharingVehicle> list;
        FareEstimate fareEstimate;
        RouteRequest routeRequest = this.provider;
        // Locals are assigned inside the condition only while the earlier checks pass, and all
        // five must be non-null to build.
        if (routeRequest != null && (str = this.partnerAppLinkText) != null && (bikesharingVehicle = this.recommendedVehicle) != null && (list = this.alternativeVehicles) != null && (fareEstimate = this.fareEstimate) != null) {
            return new DocklessBikesharingResultImpl(routeRequest, str, bikesharingVehicle, list, fareEstimate, this.additionalDetails, this.disclaimer, this.geofenceDisclaimer, this.iconId, this.walkToVehicle, (byte) 0);
        }
        // Example: with only provider set, the message is "Missing required properties:
        // partnerAppLinkText recommendedVehicle alternativeVehicles fareEstimate". build() changes
        // no field, so the builder can be completed and built again.
        StringBuilder sb = new StringBuilder();
        if (this.provider == null) {
            sb.append(" provider");
        }
        if (this.partnerAppLinkText == null) {
            sb.append(" partnerAppLinkText");
        }
        if (this.recommendedVehicle == null) {
            sb.append(" recommendedVehicle");
        }
        if (this.alternativeVehicles == null) {
            sb.append(" alternativeVehicles");
        }
        if (this.fareEstimate == null) {
            sb.append(" fareEstimate");
        }
        String strValueOf = String.valueOf(sb);
        StringBuilder sb2 = new StringBuilder(strValueOf.length() + 20);
        sb2.append("Missing required properties:");
        sb2.append(strValueOf);
        throw new IllegalStateException(sb2.toString());
    }
}
