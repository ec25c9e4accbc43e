/*
 * Stand-in for the navigation SDK's public class of this name (com.google.android.libraries.navigation,
 * not served by the registries): only the members that the app calls. A stop given by coordinates; a place id cannot be resolved without the SDK's place service,
 * so setPlaceIdString refuses every id.
 */
package com.google.android.libraries.navigation;

import com.google.android.gms.maps.model.LatLng;

public class Waypoint {
    private final LatLng position;

    private Waypoint(LatLng position) {
        this.position = position;
    }

    public static Builder builder() {
        return new Builder();
    }

    public LatLng getPosition() {
        return position;
    }

    public static class Builder {
        private LatLng position;

        public Builder setLatLng(double latitude, double longitude) {
            position = new LatLng(latitude, longitude);
            return this;
        }

        public Builder setPlaceIdString(String placeId) throws UnsupportedPlaceIdException {
            throw new UnsupportedPlaceIdException("place id not supported: " + placeId);
        }

        public Waypoint build() {
            return new Waypoint(position);
        }
    }

    public static class UnsupportedPlaceIdException extends Exception {
        public UnsupportedPlaceIdException(String message) {
            super(message);
        }
    }
}
