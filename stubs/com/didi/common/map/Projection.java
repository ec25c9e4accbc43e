/*
 * Stand-in for the map SDK's projection (the renderer is not rebuilt): Web Mercator, 256-pixel
 * tiles, the camera target at the view's centre; bearing and tilt are not applied.
 */
package com.didi.common.map;

import android.graphics.Point;
import android.graphics.PointF;

import com.didi.common.map.model.CameraPosition2;
import com.didi.common.map.model.LatLng;

public class Projection {
    private final double cx;
    private final double cy;
    private final double scale;
    private final int width;
    private final int height;

    public Projection(CameraPosition2 camera, int width, int height) {
        this.scale = 256 * Math.pow(2, camera.zoom);
        this.cx = worldX(camera.target.longitude);
        this.cy = worldY(camera.target.latitude);
        this.width = width;
        this.height = height;
    }

    static double worldX(double lng) {
        return (lng + 180) / 360;
    }

    static double worldY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    public PointF toScreenLocation(LatLng latLng) {
        double x = (worldX(latLng.longitude) - cx) * scale + width / 2.0;
        double y = (worldY(latLng.latitude) - cy) * scale + height / 2.0;
        return new PointF((float) x, (float) y);
    }

    public LatLng fromScreenLocation(PointF point) {
        double wx = cx + (point.x - width / 2.0) / scale;
        double wy = cy + (point.y - height / 2.0) / scale;
        double lng = wx * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy))));
        return new LatLng(lat, lng);
    }

    /** Whether the point falls on the screen. */
    public boolean containsLatLng(LatLng latLng) {
        PointF p = toScreenLocation(latLng);
        return p.x >= 0 && p.x <= width && p.y >= 0 && p.y <= height;
    }

    /** The screen's corners on the map: far is the top edge, near the bottom. */
    public com.didi.common.map.model.VisibleRegion getVisibleRegion() {
        return new com.didi.common.map.model.VisibleRegion(
                fromScreenLocation(new PointF(0, height)), fromScreenLocation(new PointF(width, height)),
                fromScreenLocation(new PointF(0, 0)), fromScreenLocation(new PointF(width, 0)));
    }

    public LatLng fromScreenLocation(Point point) {
        return fromScreenLocation(new PointF(point.x, point.y));
    }

    /** Metres per pixel at the camera's latitude, measured across a row of the given pixel width. */
    public double metersPerPixel(int width) {
        if (width <= 0) {
            return 0;
        }
        LatLng a = fromScreenLocation(new PointF(0, height / 2f));
        LatLng b = fromScreenLocation(new PointF(width, height / 2f));
        double lat = Math.toRadians(a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        return 6371000.0 * Math.abs(dLng) * Math.cos(lat) / width;
    }
}
