/*
 * Holds a route location with a type, name, tag and extra string; every constructor copies the
 * given LatLng, so later changes to the caller's object do not leak in. Equality and hashing both
 * go through toString, which prints latitude and longitude to six decimals plus type and tag, so
 * points that differ only in name, status or extra are equal.
 */
package route;

import com.didi.common.map.model.LatLng;

import java.util.Locale;

public class RoutePoint {
    /**
     * Public and mutable: reassigning it changes toString, and with it equality and hashCode, for
     * a point already stored in a hash-based collection.
     */
    public LatLng latLng;
    private final int type;
    public final String name;
    /** A via point's state; 0 while it is still ahead. */
    public int status;
    private final String tag;
    private final String extra;

    public RoutePoint(LatLng point) {
        this.latLng = new LatLng(point.latitude, point.longitude);
        this.type = 0;
        this.name = "";
        this.tag = "";
        this.extra = "";
    }

    @Override
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        if (super.equals(o)) {
            return true;
        }
        if (o instanceof RoutePoint) {
            RoutePoint cpi = (RoutePoint) o;
            return this.toString().equals(cpi.toString());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    public RoutePoint(LatLng point, String name) {
        this(point, 0, name);
    }

    public RoutePoint(LatLng point, String name, int status) {
        this(point, 0, name);
        this.status = status;
    }

    public RoutePoint(LatLng point, int type, String name) {
        this.latLng = new LatLng(point.latitude, point.longitude);
        this.type = type;
        this.name = name;
        this.tag = "";
        this.extra = "";
    }

    public RoutePoint(LatLng point, int type, String name, String tag) {
        this.latLng = new LatLng(point.latitude, point.longitude);
        this.type = type;
        this.name = name;
        this.tag = tag;
        this.extra = "";
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public String toString() {
        // Example: point (39.9, 116.4) with type 1 and tag "a" formats as "39.900000,116.400000,1
        // ,a". Coordinates that round to the same sixth decimal compare equal, and Locale.CHINA
        // makes the decimal separator a dot.
        return String.format(Locale.CHINA, "%.6f,%.6f,%d ,%s", latLng.latitude, latLng.longitude, type, tag);
    }
}
