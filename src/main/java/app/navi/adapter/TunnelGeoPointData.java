/*
 * Fixed snapshot of one tunnel geo point from the native navigation layer, exposed through
 * ITunnelGeoPoint. The constructor reads latitude, longitude, end, index and default speed once
 * from the SWIG TunnelGeoPoint, and the getters return those stored ints.
 */
package app.navi.adapter;

import com.fenrano.navigation.api.route.ITunnelGeoPoint;
import com.fenrano.navigation.jni.swig.TunnelGeoPoint;

public class TunnelGeoPointData implements ITunnelGeoPoint {
    private final int lat;
    private final int lng;
    private final int end;
    private final int index;
    private final int defaultSpeed;

    /**
     * Each getter is read exactly once here, so later changes to the native object are not seen by
     * this instance.
     */
    public TunnelGeoPointData(TunnelGeoPoint tunnelGeoPoint) {
        this.lat = tunnelGeoPoint.getLat();
        this.lng = tunnelGeoPoint.getLng();
        this.end = tunnelGeoPoint.getEnd();
        this.index = tunnelGeoPoint.getIndex();
        this.defaultSpeed = tunnelGeoPoint.getDefaultSpeed();
    }

    @Override // com.fenrano.navigation.api.route.ITunnelGeoPoint
    public int getDefaultSpeed() {
        return this.defaultSpeed;
    }

    @Override // com.fenrano.navigation.api.route.ITunnelGeoPoint
    public int getEnd() {
        return this.end;
    }

    @Override // com.fenrano.navigation.api.route.ITunnelGeoPoint
    public int getIndex() {
        return this.index;
    }

    @Override // com.fenrano.navigation.api.route.ITunnelGeoPoint
    public int getLat() {
        return this.lat;
    }

    @Override // com.fenrano.navigation.api.route.ITunnelGeoPoint
    public int getLng() {
        return this.lng;
    }
}
