/*
 * Stateless function that maps a LocatedPlace to its optional location; Placemark uses the shared
 * INSTANCE to project cached place info into a coordinate.
 */
package com.google.android.libraries.navigation.internal.routing3;

import com.google.android.libraries.navigation.internal.base.Function;

public final class LocationFunction implements Function {
    public static final LocationFunction INSTANCE = new LocationFunction(0);

    @Override
    public final Object apply(Object obj) {
        // Any argument that is not a LocatedPlace throws ClassCastException.
        LocatedPlace locatedPlace = (LocatedPlace) obj;
        return locatedPlace.location;
    }

    private LocationFunction() {
    }

    public LocationFunction(int i) {
    }
}
