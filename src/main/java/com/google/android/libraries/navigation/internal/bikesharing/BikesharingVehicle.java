/*
 * Immutable description of a shared bike: location, launch intent, provider, map icon URL,
 * description, battery and a reroute token. Instances are built through builder().
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import android.content.Intent;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.aak.a_2;
import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.routing4.RouteRequest;

public abstract class BikesharingVehicle {
    public abstract BatteryInfo getBatteryInfo();

    public abstract String getDescription();

    public abstract Intent getIntent();

    public abstract LatLng2 getLocation();

    public abstract String getMapIconUrl();

    public abstract RouteRequest getProvider();

    public abstract as_2<String> getRerouteToken();

    /**
     * Presets the reroute token to a_2.a through setAliases, so a vehicle built without a token
     * still has a non-null one.
     */
    public static RequestBuilder2 builder() {
        return new BikesharingVehicleBuilderImpl().setAliases((as_2) a_2.a);
    }
}
