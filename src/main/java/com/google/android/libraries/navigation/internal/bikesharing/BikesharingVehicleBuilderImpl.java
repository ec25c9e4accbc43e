/*
 * Mutable builder behind BikesharingVehicle.builder(). Each setter stores one field and returns
 * this for chaining, and build() hands the fields to BikesharingVehicleImpl once location, intent
 * and provider are set. Setter names differ from the fields they fill: setFilter fills provider,
 * setAliases the reroute token, setName the description, setOptions the battery info and setTitle
 * the map icon URL.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import android.content.Intent;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.aak.a_2;
import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.routing4.RouteRequest;

import java.util.Objects;

final class BikesharingVehicleBuilderImpl extends RequestBuilder2 {
    private BatteryInfo batteryInfo;
    private String description;
    private Intent intent;
    private LatLng2 location;
    private String mapIconUrl;
    /**
     * Starts at a_2.a, and setAliases rejects null, so the token is never null in a built vehicle.
     */
    private as_2<String> rerouteToken = (as_2<String>) (as_2) a_2.a;
    private RouteRequest provider;

    @Override
    public final RequestBuilder2 setAliases(as_2<String> optional) {
        // Required fields throw NullPointerException when they are set, naming the field, so a bad
        // value fails at the caller rather than in build().
        this.rerouteToken = Objects.requireNonNull(optional, "Null rerouteToken");
        return this;
    }

    @Override
    public final RequestBuilder2 setFilter(RouteRequest routeRequest) {
        this.provider = Objects.requireNonNull(routeRequest, "Null provider");
        return this;
    }

    @Override
    public final RequestBuilder2 setIntent(Intent intent) {
        this.intent = Objects.requireNonNull(intent, "Null intent");
        return this;
    }

    @Override
    public final RequestBuilder2 setLocation(LatLng2 latLng2) {
        this.location = Objects.requireNonNull(latLng2, "Null location");
        return this;
    }

    @Override
    public final RequestBuilder2 setName(String str) {
        // Description, battery info and map icon URL may stay null. The vehicle's equals and
        // hashCode handle null for these three.
        this.description = str;
        return this;
    }

    @Override
    public final RequestBuilder2 setOptions(BatteryInfo batteryInfo) {
        this.batteryInfo = batteryInfo;
        return this;
    }

    @Override
    public final RequestBuilder2 setTitle(String str) {
        this.mapIconUrl = str;
        return this;
    }

    @Override
    public final BikesharingVehicle build() {
        RouteRequest routeRequest;
        Intent intent;
        // The assignments inside the condition copy fields into locals only while the earlier
        // checks pass.
        if (this.location != null && (intent = this.intent) != null && (routeRequest = this.provider) != null) {
            return new BikesharingVehicleImpl(this.location, intent, routeRequest, this.mapIconUrl, this.description, this.batteryInfo, this.rerouteToken, (byte) 0);
        }
        // Example: with only location set, the exception message is "Missing required properties:
        // intent provider". The builder is left unchanged, so it can be completed and built again.
        StringBuilder sb = new StringBuilder();
        if (this.location == null) {
            sb.append(" location");
        }
        if (this.intent == null) {
            sb.append(" intent");
        }
        if (this.provider == null) {
            sb.append(" provider");
        }
        String strValueOf = String.valueOf(sb);
        StringBuilder sb2 = new StringBuilder(strValueOf.length() + 20);
        sb2.append("Missing required properties:");
        sb2.append(strValueOf);
        throw new IllegalStateException(sb2.toString());
    }
}
