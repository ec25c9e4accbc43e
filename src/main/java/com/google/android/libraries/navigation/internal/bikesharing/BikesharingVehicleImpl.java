/*
 * Immutable BikesharingVehicle that holds seven fields, with value equality, hashing and text over
 * all of them. Values arrive from BikesharingVehicleBuilderImpl. Location, intent, provider and
 * reroute token are non-null there, while map icon URL, description and battery info may be null.
 * equals and hashCode rely on that split.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import android.content.Intent;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.routing4.RouteRequest;

final class BikesharingVehicleImpl extends BikesharingVehicle {
    private final BatteryInfo batteryInfo;
    private final String description;
    private final Intent intent;
    private final LatLng2 location;
    private final String mapIconUrl;
    private final RouteRequest provider;
    private final as_2<String> rerouteToken;

    /**
     * Package-private entry used by the builder. The trailing byte is ignored; it only keeps this
     * signature distinct from the private constructor's.
     */
    BikesharingVehicleImpl(LatLng2 latLng2, Intent intent, RouteRequest routeRequest, String str, String str2, BatteryInfo batteryInfo, as_2 optional, byte b2) {
        this(latLng2, intent, routeRequest, str, str2, batteryInfo, optional);
    }

    @Override
    public final BatteryInfo getBatteryInfo() {
        return this.batteryInfo;
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final Intent getIntent() {
        return this.intent;
    }

    @Override
    public final LatLng2 getLocation() {
        return this.location;
    }

    @Override
    public final String getMapIconUrl() {
        return this.mapIconUrl;
    }

    @Override
    public final RouteRequest getProvider() {
        return this.provider;
    }

    @Override
    public final as_2<String> getRerouteToken() {
        return this.rerouteToken;
    }

    @Override
    public final String toString() {
        // The String fields are appended directly, and a null one is written as "null".
        // String.valueOf does the same for the object fields.
        String strValueOf = String.valueOf(this.location);
        String strValueOf2 = String.valueOf(this.intent);
        String strValueOf3 = String.valueOf(this.provider);
        String str = this.mapIconUrl;
        String str2 = this.description;
        String strValueOf4 = String.valueOf(this.batteryInfo);
        String strValueOf5 = String.valueOf(this.rerouteToken);
        int length = strValueOf.length();
        int length2 = strValueOf2.length();
        int length3 = strValueOf3.length();
        // 109 plus three lengths is only a starting capacity. The uncounted fields can push past
        // it, and the builder then grows.
        StringBuilder sb = new StringBuilder(length + 109 + length2 + length3);
        sb.append("BikesharingVehicle{location=");
        sb.append(strValueOf);
        sb.append(", intent=");
        sb.append(strValueOf2);
        sb.append(", provider=");
        sb.append(strValueOf3);
        sb.append(", mapIconUrl=");
        sb.append(str);
        sb.append(", description=");
        sb.append(str2);
        sb.append(", batteryInfo=");
        sb.append(strValueOf4);
        sb.append(", rerouteToken=");
        sb.append(strValueOf5);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        String str;
        String str2;
        BatteryInfo batteryInfo;
        if (obj == this) {
            return true;
        }
        // Accepts any BikesharingVehicle and compares through its getters, so another subclass
        // with equal fields matches from this side.
        if (obj instanceof BikesharingVehicle) {
            BikesharingVehicle bikesharingVehicle = (BikesharingVehicle) obj;
            // The four builder-required fields are compared directly. Map icon URL, description
            // and battery info count as equal when both are null.
            if (this.location.equals(bikesharingVehicle.getLocation()) && this.intent.equals(bikesharingVehicle.getIntent()) && this.provider.equals(bikesharingVehicle.getProvider()) && ((str = this.mapIconUrl) == null ? bikesharingVehicle.getMapIconUrl() == null : str.equals(bikesharingVehicle.getMapIconUrl())) && ((str2 = this.description) == null ? bikesharingVehicle.getDescription() == null : str2.equals(bikesharingVehicle.getDescription())) && ((batteryInfo = this.batteryInfo) == null ? bikesharingVehicle.getBatteryInfo() == null : batteryInfo.equals(bikesharingVehicle.getBatteryInfo())) && this.rerouteToken.equals(bikesharingVehicle.getRerouteToken())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in one field's hash and multiplies by 1000003 with int wraparound, in the
        // same field order as equals. Null optional fields contribute 0.
        int iHashCode = (((((this.location.hashCode() ^ 1000003) * 1000003) ^ this.intent.hashCode()) * 1000003) ^ this.provider.hashCode()) * 1000003;
        String str = this.mapIconUrl;
        int iHashCode2 = (iHashCode ^ (str == null ? 0 : str.hashCode())) * 1000003;
        String str2 = this.description;
        int iHashCode3 = (iHashCode2 ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
        BatteryInfo batteryInfo = this.batteryInfo;
        // The reroute token is XORed in last, with no final multiply.
        return ((iHashCode3 ^ (batteryInfo != null ? batteryInfo.hashCode() : 0)) * 1000003) ^ this.rerouteToken.hashCode();
    }

    /**
     * Stores the values without checks; the non-null guarantees come from the builder.
     */
    private BikesharingVehicleImpl(LatLng2 latLng2, Intent intent, RouteRequest routeRequest, String str, String str2, BatteryInfo batteryInfo, as_2<String> optional) {
        this.location = latLng2;
        this.intent = intent;
        this.provider = routeRequest;
        this.mapIconUrl = str;
        this.description = str2;
        this.batteryInfo = batteryInfo;
        this.rerouteToken = optional;
    }
}
