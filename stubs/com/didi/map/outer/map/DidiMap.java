/*
 * Stand-in for the DiDi map vendor's own map object (the renderer is not rebuilt). The stand-in
 * CommonMap hands out a DidiMapExt as the original map of a DIDI map. It keeps the
 * click and compass listeners that callers set; nothing here draws or raises them.
 */
package com.didi.map.outer.map;

import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Polyline;

public class DidiMap {

    /** Told of a tap on the map. */
    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    /** Told of a tap on the compass; its callers override nothing. */
    public interface OnCompassClickedListener {
    }

    /** Told of a tap on a drawn line. */
    public interface OnPolylineClickListener {
        void onPolylineClick(Polyline polyline, LatLng latLng);
    }

    protected OnMapClickListener mapClickListener;
    protected OnCompassClickedListener compassClickedListener;

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnCompassClickedListener(OnCompassClickedListener listener) {
        compassClickedListener = listener;
    }
}
