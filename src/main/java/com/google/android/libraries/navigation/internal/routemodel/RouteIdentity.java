/*
 * Serializable identity of a route, exposing an origin point, a 3-D integer extent and a text
 * label.
 */
package com.google.android.libraries.navigation.internal.routemodel;

import com.google.android.libraries.geo.mapcore.api.model.GeoPoint;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.config.ConfigMarker;

import java.io.Serializable;

public interface RouteIdentity extends ConfigMarker, Serializable {
    GeoPoint getOrigin();

    IntPoint3 getExtent();

    String getLabel();
}
