/*
 * Converts between map model types: zero-terminated arrays to strings, LatLng lists to arrays, and
 * degree coordinates to and from integer microdegree (E6) values.
 */
package app.map.util;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.didi.map.core.point.GeoPoint;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;

import java.util.List;

public final class MapTypeConverter {
    public static String intArrayToString(int[] data){
        int[] copy = new int[data.length];
        int len;
        // Copying stops at the first zero element, so {72, 105, 0, 88} yields a two-character
        // string; each int is read as a Unicode code point.
        for (len = 0; len < data.length && data[len] != 0; len++) {
            copy[len] = data[len];
        }
        return new String(copy, 0, len);
    }

    public static LatLng[] toLatLngArray(List<LatLng> pathList) {
        if (pathList != null) {
            int pathPointCount = pathList.size();
            LatLng geoPoints[] = new LatLng[pathPointCount];
            for (int i = 0; i < pathPointCount; ++i) {
                geoPoints[i] = pathList.get(i);
            }
            return geoPoints;
        }
        // Null input gives an empty array rather than null.
        return new LatLng[]{};
    }

    public static String shortArrayToString(short[] data) {
        char[] copy = new char[data.length];
        int len;
        // Each short is read as one UTF-16 char, stopping at the first zero just like
        // intArrayToString.
        for (len = 0; len < data.length && (char) data[len] != 0; len++) {
            copy[len] = (char) data[len];
        }
        return new String(copy, 0, len);
    }

    @NonNull
    public static LatLng toLatLng(@NonNull GeoPoint geoPoint) {
        return new LatLng(geoPoint.getLatitudeE6() / 1000000.0,
                geoPoint.getLongitudeE6() / 1000000.0);
    }

    public static Rect toRect(@NonNull LatLngBounds bound) {
        // Degrees are scaled by 1E6 and truncated toward zero; left and top come from northeast,
        // right and bottom from southwest.
        return new Rect((int) (bound.northeast.longitude * 1E6),
                (int) (bound.northeast.latitude * 1E6),
                (int) (bound.southwest.longitude * 1E6),
                (int) (bound.southwest.latitude * 1E6));
    }
}
