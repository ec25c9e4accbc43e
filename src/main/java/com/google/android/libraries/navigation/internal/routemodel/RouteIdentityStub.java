/*
 * RouteIdentity with no state; each of its five methods, equals and hashCode included, throws
 * NoSuchMethodError when called.
 */
package com.google.android.libraries.navigation.internal.routemodel;

import com.google.android.libraries.geo.mapcore.api.model.GeoPoint;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;

public class RouteIdentityStub implements RouteIdentity {
    public RouteIdentityStub() {
    }

    @Override
    public final GeoPoint getOrigin() {
        throw new NoSuchMethodError();
    }

    @Override
    public final IntPoint3 getExtent() {
        throw new NoSuchMethodError();
    }

    @Override
    public final String getLabel() {
        throw new NoSuchMethodError();
    }

    @Override
    public boolean equals(Object other) {
        throw new NoSuchMethodError();
    }

    @Override
    public int hashCode() {
        throw new NoSuchMethodError();
    }
}
