/*
 * Draws markers on the map for raw and matched locations. The public show methods convert
 * navigation coordinates to map LatLngs and call a refresh method. That method removes the
 * previous marker kept in a static field and creates a new one, so each field tracks at most one
 * marker at a time. Every path is gated by markerEnabled and wrapped in catch-all blocks, so a
 * failure only leaves a marker missing.
 */
package com.fenrano.navigation.utils;

import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.BitmapDescriptor;
import com.didi.map.outer.model.BitmapDescriptorFactory;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;
import com.fenrano.navigation.base.location.INaviLatLng;
import com.fenrano.navigation.base.location.INaviLocation;
import com.fenrano.navigation.engine.event.MatchLocationEvent;

public class MapMarkerHelper {

    /**
     * While false, every public method returns without touching the map.
     */
    private static boolean markerEnabled = false;
    private static Marker predictionMarker;  // 吸附marker
    private static Marker startMarker;  // 定位点marker

    private static void refreshStartMarker(DidiMapExt mapView, com.didi.map.outer.model.LatLng latLng) {
        try {
            if (!markerEnabled || mapView == null || latLng == null || mapView.getMapView() == null) {
                return;
            }
            // The old marker is removed and the field cleared first, so if creation then fails the
            // field holds null instead of a removed marker.
            if (startMarker != null) {
                startMarker.remove();
                startMarker = null;
            }
            // drawable 资源 id
            startMarker = createMarker(mapView, latLng, 2131232564);
        } catch (Throwable t) {

        }
    }

    /**
     * Builds a centered, non-3D marker at z-index 500 from a drawable resource; returns null if
     * building the descriptor or addMarker throws.
     */
    private static Marker createMarker(DidiMapExt mapView, com.didi.map.outer.model.LatLng latLng, int resId) {
        Marker marker;
        try {
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromResource(resId);
            MarkerOptions markerOptions = new MarkerOptions(latLng).icon(descriptor);
            markerOptions.anchor(0.5f, 0.5f);
            markerOptions.is3D(false);
            markerOptions.zIndex(500f);
            marker = mapView.addMarker(markerOptions);
        } catch (Throwable t) {
            marker = null;
        }
        return marker;
    }


    /**
     * Same remove-then-create cycle as refreshStartMarker; bearingAvaliable only selects which
     * drawable is used.
     */
    private static void refreshPredictionMarker(DidiMapExt mapView, com.didi.map.outer.model.LatLng latLng, boolean bearingAvaliable) {
        try {
            if (!markerEnabled || mapView == null || latLng == null || mapView.getMapView() == null) {
                return;
            }
            if (predictionMarker != null) {
                predictionMarker.remove();
                predictionMarker = null;
            }
            // drawable 资源 id
            predictionMarker = createMarker(mapView, latLng, bearingAvaliable ? 2131232566 :
                    2131232565);
        } catch (Throwable t) {
        }
    }

    public static void showLocationMarker(DidiMapExt mapView, INaviLocation location) {
        try {
            if (!markerEnabled || location == null || location.getLatLng() == null) {
                return;
            }
            INaviLatLng naviLatLng = location.getLatLng();
            com.didi.map.outer.model.LatLng latLng = new com.didi.map.outer.model.LatLng(naviLatLng.getLat(),
                    naviLatLng.getLng());
            refreshStartMarker(mapView, latLng);
        } catch (Throwable t) {

        }
    }

    /**
     * A null event or location throws inside the try and is swallowed, leaving the markers
     * unchanged.
     */
    public static void showMatchMarker(DidiMapExt mapView,MatchLocationEvent matchLocationEvent) {
        try {
            if (markerEnabled) {
                final INaviLocation location = matchLocationEvent.getLocation();
                // The predicted point is used only when
                // HawaiiBearingOpt.shared().isDefaultEnabled() is true and a prediction exists.
                // Otherwise the matched point is used. A null matched point makes
                // refreshPredictionMarker return early, so the previous marker stays in place.
                if (HawaiiBearingOpt.shared().isDefaultEnabled() && location.getPredictionLatLng() != null) {
                    final INaviLatLng bearingPoi = location.getPredictionLatLng();
                    final com.didi.map.outer.model.LatLng bearingLatLng = new com.didi.map.outer.model.LatLng(bearingPoi.getLat(),
                            bearingPoi.getLng());
                    refreshPredictionMarker(mapView, bearingLatLng, true);
                } else {
                    final INaviLatLng naviLatLng = matchLocationEvent.getLocation().getLatLng();
                    final com.didi.map.outer.model.LatLng latLng = naviLatLng != null ? new com.didi.map.outer.model.LatLng(naviLatLng.getLat(),
                            naviLatLng.getLng()) : null;
                    refreshPredictionMarker(mapView, latLng, false);
                }
            }
        } catch (Throwable t) {

        }
    }
}
