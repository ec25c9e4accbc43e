/*
 * Value implementation of RouteIdentity whose equality and hash both use label, extent and origin,
 * with each field compared through Equality.equal.
 */
package com.google.android.libraries.navigation.internal.routemodel;

import com.google.android.libraries.geo.mapcore.api.model.GeoPoint;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.common.Equality;
import com.google.android.libraries.navigation.internal.protos.Proto;

import java.util.Arrays;

public class RouteIdentityImpl implements RouteIdentity {
    private String label;
    private IntPoint3 extent;
    private GeoPoint origin;

    public RouteIdentityImpl() {
    }

    @Override
    public final GeoPoint getOrigin() {
        return this.origin;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof RouteIdentityImpl) {
            RouteIdentityImpl identity = (RouteIdentityImpl)other;
            return Equality.equal(this.label, identity.label) && Equality.equal(this.extent, identity.extent) && Equality.equal(this.origin, identity.origin);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal identities give equal
        // hashes.
        Object[] fields = new Object[]{this.label, this.extent, this.origin};
        return Arrays.hashCode(fields);
    }

    public static RouteIdentityImpl fromProto(Proto proto) {
        throw new NoSuchMethodError();
    }

    @Override
    public final IntPoint3 getExtent() {
        return this.extent;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }
}
