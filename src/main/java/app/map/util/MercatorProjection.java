/*
 * Projects coordinates onto a square Mercator pixel plane 268435456 × scale wide, and back. The
 * scale is one static value shared by all calls, so setScale changes the result of every later
 * projection. The forward methods fill and return the caller's output point when one is given,
 * otherwise they allocate one.
 */
package app.map.util;

import com.didi.map.core.point.DoublePoint;
import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.model.LatLng;

public class MercatorProjection {
    private static double scale = 1;
    public static DoublePoint geoToPixel(GeoPoint geo, DoublePoint output) {
        if (output == null) {
            output = new DoublePoint();
        }
        double mapOffset = (268435456 * scale) / 2;
        double worldToPixelV = (268435456 * scale) / 360;
        double x = mapOffset + geo.getLongitudeE6() / 1E6 * worldToPixelV;
        // Latitude 0, longitude 0 lands at the centre (mapOffset, mapOffset); y grows with
        // latitude, so points further north get a larger y.
        double y = mapOffset + (Math.log(Math.tan((90 + (geo.getLatitudeE6() / 1E6)) * (Math.PI / 360))) / (Math.PI / 180) * worldToPixelV);
        output.set(x, y);
        return output;
    }

    public static DoublePoint latLngToPixel(LatLng latLng, DoublePoint output) {
        if (latLng == null) {
            return null;
        }
        double latitude = latLng.latitude;
        double longitude = latLng.longitude;
        // The coordinate is truncated to microdegrees first, so the result matches geoToPixel for
        // the same truncated point.
        GeoPoint geo = new GeoPoint((int) (latitude * 1E6), (int) (longitude * 1E6));
        if (output == null) {
            output = new DoublePoint();
        }
        double mapOffset = (268435456 * scale) / 2;
        double worldToPixelV = (268435456 * scale) / 360;
        double x = mapOffset + geo.getLongitudeE6() / 1E6 * worldToPixelV;
        double y = mapOffset + (Math.log(Math.tan((90 + (geo.getLatitudeE6() / 1E6)) * (Math.PI / 360))) / (Math.PI / 180) * worldToPixelV);
        output.set(x, y);
        return output;
    }

    public static LatLng pixelToLatLng(DoublePoint dp, LatLng latLng) {
        double mapOffset = (268435456 * scale) / 2;
        double worldToPixelV = (268435456 * scale) / 360;

        double lng = ((dp.x - mapOffset) / worldToPixelV);
        // Inverts the y formula of geoToPixel; a LatLng passed in is overwritten with the result
        // and returned.
        double lat = (Math.atan(Math.pow(Math.E, (dp.y - mapOffset) / worldToPixelV * (Math.PI / 180))) / (Math.PI / 360)) - 90;

        if (latLng == null) {
            latLng = new LatLng(0, 0);
        }
        latLng.latitude = lat;
        latLng.longitude = lng;
        return latLng;
    }

    public static void setScale(double aScale) {
        scale = aScale;
    }
}
