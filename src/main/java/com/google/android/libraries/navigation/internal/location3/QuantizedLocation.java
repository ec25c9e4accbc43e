package com.google.android.libraries.navigation.internal.location3;

import com.google.android.libraries.navigation.internal.geometry.S2Cell;
import com.google.android.libraries.navigation.internal.geometry.S2CellId;
import com.google.android.libraries.navigation.internal.geometry.S2LatLng;

/**
 * Represents a latitude/longitude quantized to the center of an S2 cell at level 12 or coarser.
 */
public abstract class QuantizedLocation {

    /** Latitude of the center of the quantized cell. */
    public abstract double getLatitude();

    /** Longitude of the center of the quantized cell. */
    public abstract double getLongitude();

    /** Half of the longer cell diagonal (measured in meters). */
    public abstract double getAccuracyMeters();

    /** Creates a new {@link QuantizedLocation} from a latitude & longitude. */
    public static QuantizedLocation create(double latitude, double longitude, int maxZoom) {
        // Capping at zoom level 12 for creating the S2CellId from a lat and a lng
        int supportedMaxZoom = Math.min(12, maxZoom);
        // The cell containing the lat,lng at level {@code supportedMaxZoom}.
        S2CellId s2Cell =
                S2CellId.fromLatLng(S2LatLng.fromDegrees(latitude, longitude)).parent(supportedMaxZoom);
        S2Cell s2 = new S2Cell(s2Cell);
        S2LatLng center = new S2LatLng(s2.getCenter());

        // Half of the longer diagonal of the cell, converted from an angle to meters.
        double radius =
                6367000
                        * 0.5
                        * Math.max(
                        s2.getVertex(0).angle(s2.getVertex(2)),
                        s2.getVertex(1).angle(s2.getVertex(3)));

        return new FixedQuantizedLocation(center.latDegrees(), center.lngDegrees(), radius);
    }
}
