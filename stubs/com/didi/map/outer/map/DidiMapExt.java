/*
 * Stand-in for the DiDi map vendor's extended map (the renderer is not rebuilt): the car's
 * location marker it draws (none here), its view, its scale level and the navigation listeners
 * that callers add, kept so that they can be removed again.
 */
package com.didi.map.outer.map;

import android.view.ViewGroup;

import com.didi.common.map.model.Marker;
import com.didi.map.alpha.maps.internal.LableMarkerManager;
import com.didi.map.core.base.OnMapScaleChangedListener;
import com.didi.map.outer.model.MapAllGestureListener;

import java.util.concurrent.CopyOnWriteArrayList;

public class DidiMapExt extends DidiMap {

    private final ViewGroup mapView;
    private final LableMarkerManager lableMarkerManager = new LableMarkerManager();
    private final CopyOnWriteArrayList<MapAllGestureListener> gestureListeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<OnMapScaleChangedListener> scaleListeners = new CopyOnWriteArrayList<>();
    private OnMapClickListener naviMapClickListener;
    private OnPolylineClickListener naviPolylineClickListener;
    private float scaleLevel;

    public DidiMapExt() {
        this(null);
    }

    /** {@code mapView} is the view the map draws in; the stand-in draws nothing there. */
    public DidiMapExt(ViewGroup mapView) {
        this.mapView = mapView;
    }

    /** The marker of the car's location; the stand-in draws none. */
    public Marker getMyLocation() {
        return null;
    }

    public ViewGroup getMapView() {
        return mapView;
    }

    /** The current scale level; 0 while none is known. */
    public float getScaleLevel() {
        return scaleLevel;
    }

    public LableMarkerManager getLableMarkerManager() {
        return lableMarkerManager;
    }

    public void addMapAllGestureListener(MapAllGestureListener listener) {
        gestureListeners.addIfAbsent(listener);
    }

    public void removeMapAllGestureListener(MapAllGestureListener listener) {
        gestureListeners.remove(listener);
    }

    public void addOnMapScaleChangedListener(OnMapScaleChangedListener listener) {
        scaleListeners.addIfAbsent(listener);
    }

    public void removeOnMapScaleChangedListener(OnMapScaleChangedListener listener) {
        scaleListeners.remove(listener);
    }

    public void setNaviOnMapClickListener(OnMapClickListener listener) {
        naviMapClickListener = listener;
    }

    public void setNaviOnPolylineClickListener(OnPolylineClickListener listener) {
        naviPolylineClickListener = listener;
    }
}
