/*
 * Holds a latitude and longitude pair that is Serializable and compared by value, with toString
 * giving the form lat=…,lng=….
 */
package com.didi.map.streetview;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StreetViewMetaDataLocation implements Serializable {

    private double lat;
    private double lng;

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StreetViewMetaDataLocation)) {
            return false;
        }
        StreetViewMetaDataLocation that = (StreetViewMetaDataLocation) o;
        // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0. This
        // keeps equals consistent with the Double.hashCode values combined in hashCode.
        if (Double.compare(lat, that.lat) != 0) {
            return false;
        }
        return Double.compare(lng, that.lng) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(lat) * 31 + Double.hashCode(lng);
    }

    @Override
    @NotNull
    public String toString() {
        return "lat=" + lat + ",lng=" + lng;
    }
}
