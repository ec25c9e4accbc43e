/*
 * Stand-in for the map SDK's camera update (the renderer is not rebuilt): what to change in the
 * camera. Unset fields keep the current value; bounds are fitted into the view less the padding.
 */
package com.didi.common.map.model;

import java.util.List;

public class CameraUpdate {

    public static class CameraUpdateParams {
        /** What the update changes; a camera position update sets target, zoom, tilt and bearing. */
        public enum CameraUpdateType {
            CAMERA_POSITION
        }

        public CameraUpdateType type;
        public LatLng target;
        public float zoom = Float.NaN;
        public float tilt = Float.NaN;
        public float bearing = Float.NaN;
        public List<LatLng> bounds;
        public int left;
        public int right;
        public int top;
        public int bottom;

        public CameraUpdateParams() {
        }

        public CameraUpdateParams(CameraUpdateType type) {
            this.type = type;
        }
    }

    private final CameraUpdateParams params;

    public CameraUpdate() {
        this(new CameraUpdateParams());
    }

    public CameraUpdate(CameraUpdateParams params) {
        this.params = params;
    }

    public CameraUpdateParams getParams() {
        return params;
    }

    public CameraUpdateParams getCameraUpdateParams() {
        return params;
    }

    /** The camera after this update, for a view of the given size and padding. */
    public CameraPosition2 apply(CameraPosition2 from, int width, int height, EdgePadding padding) {
        LatLng target = params.target != null ? params.target : from.target;
        float zoom = Float.isNaN(params.zoom) ? from.zoom : params.zoom;
        if (params.bounds != null && !params.bounds.isEmpty()) {
            double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
            for (LatLng p : params.bounds) {
                minLat = Math.min(minLat, p.latitude);
                maxLat = Math.max(maxLat, p.latitude);
                minLng = Math.min(minLng, p.longitude);
                maxLng = Math.max(maxLng, p.longitude);
            }
            target = new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2);
            int w = width - params.left - params.right - padding.left - padding.right;
            int h = height - params.top - params.bottom - padding.top - padding.bottom;
            double dx = (maxLng - minLng) / 360;
            double dy = Math.abs(mercY(maxLat) - mercY(minLat));
            double fit = 20;
            if (w > 0 && dx > 0) {
                fit = Math.min(fit, Math.log(w / (256 * dx)) / Math.log(2));
            }
            if (h > 0 && dy > 0) {
                fit = Math.min(fit, Math.log(h / (256 * dy)) / Math.log(2));
            }
            zoom = (float) Math.max(2, fit);
        }
        float tilt = Float.isNaN(params.tilt) ? from.tilt : params.tilt;
        float bearing = Float.isNaN(params.bearing) ? from.bearing : params.bearing;
        return new CameraPosition2(target, zoom, tilt, bearing);
    }

    private static double mercY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }
}
