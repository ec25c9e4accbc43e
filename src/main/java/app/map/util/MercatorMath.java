/*
 * Mercator map helpers: a bounding box in microdegrees, a longitude shift by metres, ground
 * resolution per pixel, alpha scaling of a colour, and conversion between zoom level and scale
 * factor. zoomToScale and scaleToZoom are inverses built on the shared constants below.
 */
package app.map.util;

import android.graphics.Color;
import android.graphics.Rect;

import com.didi.map.outer.model.LatLng;

public final class MercatorMath {
    private static final double ln2 = Math.log(2);
    /**
     * Equals 20, so zoom 20 maps to scale 1 and scale 1 maps back to zoom 20.
     */
    private static final double zoomOffset = 22 - Math.log(4) / ln2;

    public static Rect getBoundingRect(LatLng[] points, int startPosition, int endPosition) {
        if (points == null || points.length == 0) {
            return new Rect(0, 0, 0, 0);
        }
        int left = Integer.MAX_VALUE;
        // Top starts at the minimum because it holds the largest latitude, and bottom holds the
        // smallest.
        int top = Integer.MIN_VALUE;
        int right = Integer.MIN_VALUE;
        int bottom = Integer.MAX_VALUE;
        // startPosition is inclusive and endPosition exclusive; an empty range leaves the sentinel
        // extremes in the Rect.
        for (int i = startPosition; i < endPosition; i++) {
            double lon = points[i].longitude;
            double lat = points[i].latitude;
            int y = (int) (lat * 1E6);
            int x = (int) (lon * 1E6);
            if (y > top) {
                top = y;
            }
            if (y < bottom) {
                bottom = y;
            }
            if (x > right) {
                right = x;
            }
            if (x < left) {
                left = x;
            }
        }
        return new Rect(left, top, right, bottom);
    }

    /**
     * Moves the point east by posY metres along its parallel and keeps latitude; at latitude 60
     * the parallel's radius halves, so the longitude shift doubles.
     */
    public static double[] offsetLatLng(double lon, double lat, double posY) {

        // Earth’s radius, sphere
        double R = 6370856;

        // New position in decimal degrees
        double lonOutput = lon + Math.toDegrees(posY / (R * Math.cos(Math.toRadians(lat))));
        return new double[]{lonOutput, lat};
    }

    public static double metersPerPixel(double z, double lat) {
        // At zoom 0 on the equator this gives 40076000 / 256, about 156543 metres per pixel,
        // halving with each zoom level.
        return 4.0076E7 / (256 * Math.pow(2, z)) * Math.cos(lat * Math.PI / 180);
    }

    public static int applyAlpha(float alpha, int color) {
        int originalAlpha = Color.alpha(color);

        // Scales the colour's own alpha by the factor: alpha 0.5 on an opaque colour gives 0.5 ×
        // 255 = 127.5, truncated to 127.
        float fAlpha = alpha * originalAlpha / (float) 255;
        int afAlpha = (int) (fAlpha * 255);

        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        return Color.argb(afAlpha, red, green, blue);
    }

    public static double zoomToScale(double zoom) {
        return 2 * 2 / Math.pow(2, 22 - zoom);
    }

    public static double scaleToZoom(double s) {
        return zoomOffset + Math.log(s) / ln2;
    }
}
