/*
 * Declares a chainable builder for BikesharingVehicle. Each setter takes one field value and
 * returns a RequestBuilder2, so calls can be chained, and build() ends the chain with the vehicle.
 * Subclasses hold the values, and nothing here fixes a setter order or marks any field as
 * required.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import android.content.Intent;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.routing4.RouteRequest;

/**
 * Builder for a {@link BikesharingVehicle}.
 */
public abstract class RequestBuilder2 {
  public abstract RequestBuilder2 setAliases(as_2<String> value);

  public abstract RequestBuilder2 setIntent(Intent value);

  public abstract RequestBuilder2 setLocation(LatLng2 value);

  public abstract RequestBuilder2 setName(String value);

  public abstract RequestBuilder2 setTitle(String value);

  public abstract RequestBuilder2 setFilter(RouteRequest value);

  public abstract RequestBuilder2 setOptions(BatteryInfo value);

  public abstract BikesharingVehicle build();
}
