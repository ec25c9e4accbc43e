/*
 * Wraps a native route point as a Java value. The constructor copies its coordinate index, its
 * shape offset and its geographic point, and the getters read only those Java fields.
 */
package app.navi.adapter;

import com.fenrano.navigation.api.route.INaviRouteLatLng;
import com.fenrano.navigation.base.location.INaviLatLng;
import com.fenrano.navigation.jni.swig.NaviLatLng;
import com.fenrano.navigation.jni.swig.NaviRouteLatLng;
import com.fenrano.navigation.simple.SimpleLatlng;

public class SimpleNaviRouteLatLng implements INaviRouteLatLng {
    private final int geoIndex;
    private final double shapeOffset;

    private final INaviLatLng geoLatLng;

    public SimpleNaviRouteLatLng(NaviRouteLatLng routeLatLng) {
        this.geoIndex = routeLatLng.getCoorIdx();
        this.shapeOffset = routeLatLng.getShapeOffset();
        NaviLatLng latLng = routeLatLng.getGeoPoint();

        // The point is rebuilt as a SimpleLatlng from its latitude and longitude instead of
        // keeping the native NaviLatLng.
        geoLatLng = new SimpleLatlng(latLng.getLat(), latLng.getLng());
    }

    @Override
    public int getGeoIndex() {
        return geoIndex;
    }

    /**
     * Returns the same SimpleLatlng instance on every call.
     */
    @Override
    public INaviLatLng getGeoLanLng() {
        return geoLatLng;
    }

    @Override
    public double getShapeOffset() {
        return shapeOffset;
    }
}
