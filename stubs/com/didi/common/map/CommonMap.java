/*
 * Stand-in for the map SDK's map object (com.didi.common.map; the renderer is not rebuilt). It keeps
 * the camera, padding, markers and polygons as plain state, hands out a projection for the camera,
 * and calls the app's listeners when the camera moves or the map has loaded. It draws nothing.
 */
package com.didi.common.map;

import android.content.Context;
import android.view.View;

import com.didi.common.map.model.CameraPosition2;
import com.didi.common.map.model.CameraUpdate;
import com.didi.common.map.model.EdgePadding;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;
import com.didi.common.map.model.MarkerOptions;
import com.didi.common.map.model.MarkerOptions2;
import com.didi.common.map.model.Polygon;
import com.didi.common.map.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import map.listener.GestureListener;
import map.listener.LatLngListener;
import map.listener.MapLoadedListener;
import map.listener.OnModelSelectedListener;

public class CommonMap {

    private final MapView mapView;
    private MapVendor vendor;
    private CameraPosition2 camera = new CameraPosition2(new LatLng(0, 0), 3f, 0f, 0f);
    private final EdgePadding padding = new EdgePadding();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final java.util.Map<String, Polygon> taggedPolygons = new java.util.HashMap<>();
    private final java.util.Map<String, com.didi.common.map.model.Polyline> taggedLines = new java.util.HashMap<>();
    private final List<com.didi.common.map.model.Polyline> lines = new ArrayList<>();
    private final List<MapLoadedListener> loadedListeners = new CopyOnWriteArrayList<>();
    private final List<GestureListener> gestureListeners = new CopyOnWriteArrayList<>();
    private final List<OnModelSelectedListener> cameraListeners = new CopyOnWriteArrayList<>();
    private final List<LatLngListener> clickListeners = new CopyOnWriteArrayList<>();
    private final List<map.listener.LatLngCallback> latLngListeners = new CopyOnWriteArrayList<>();
    private map.listener.MarkerFilter markerClickListener;
    private final UiSettings uiSettings = new UiSettings();
    private final java.util.Map<String, Boolean> layers = new java.util.HashMap<>();
    private boolean loaded;
    private boolean mapMode;

    public CommonMap(MapView mapView, MapVendor vendor) {
        this.mapView = mapView;
        this.vendor = vendor;
    }

    public Context getContext() {
        return mapView.getContext();
    }

    public MapView getMapView() {
        return mapView;
    }

    public View getView() {
        return mapView;
    }

    public MapVendor getMapVendor() {
        return vendor;
    }

    public MapVendor getCurrentMapVendor() {
        return vendor;
    }

    public MapVendor getDefaultMapVendor() {
        return MapVendor.GOOGLE;
    }

    void setMapVendor(MapVendor vendor) {
        this.vendor = vendor;
    }

    private boolean nightMode;

    /** Night styling of the map: kept as a flag (nothing is drawn). */
    public void setNightMode(boolean night) {
        this.nightMode = night;
    }

    private com.didi.map.outer.map.DidiMapExt didiMap;

    /** The vendor map under this one: DiDi's own map for a DIDI map, else this one. */
    public Object getOriginalMap() {
        if (vendor == MapVendor.DIDI) {
            if (didiMap == null) {
                didiMap = new com.didi.map.outer.map.DidiMapExt(mapView);
            }
            return didiMap;
        }
        return this;
    }

    public Object getOuterMap() {
        return getOriginalMap();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public int getHeight() {
        return mapView.getHeight();
    }

    public int getWidth() {
        return mapView.getWidth();
    }

    /** The screen point the camera target stands at: the view's centre. */
    public android.graphics.PointF getCenterScreenPoint() {
        return new android.graphics.PointF(mapView.getWidth() / 2f, mapView.getHeight() / 2f);
    }

    public int getMapHeight() {
        return mapView.getHeight();
    }

    // ---- camera ----

    public CameraPosition2 getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        if (update == null) {
            return;
        }
        camera = update.apply(camera, mapView.getWidth(), mapView.getHeight(), padding);
        for (OnModelSelectedListener l : cameraListeners) {
            l.onSelected(camera);
        }
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** The zoom at which the two corners fit into the view less the given margins and the map's padding. */
    public double calculateZoomToSpanLevel(int left, int right, int top, int bottom, LatLng northeast, LatLng southwest) {
        CameraUpdate fit = com.didi.common.map.model.CameraUpdateFactory2.newLatLngBoundsRect(
                java.util.Arrays.asList(northeast, southwest), left, right, top, bottom);
        return fit.apply(camera, mapView.getWidth(), mapView.getHeight(), padding).zoom;
    }

    public Projection getProjection() {
        return new Projection(camera, mapView.getWidth(), mapView.getHeight());
    }

    public EdgePadding getPadding() {
        return new EdgePadding(padding.left, padding.top, padding.right, padding.bottom);
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding.left = left;
        padding.top = top;
        padding.right = right;
        padding.bottom = bottom;
    }

    /** Overlays count as hidden while the map's view is not shown. */
    public boolean isOverlayHidden() {
        return mapView.getVisibility() != View.VISIBLE;
    }

    public boolean isMapMode() {
        return mapMode;
    }

    public void setMapMode(boolean mapMode) {
        this.mapMode = mapMode;
    }

    // ---- markers and shapes ----

    public Marker addMarker(MarkerOptions2 options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Marker addMarker(MarkerOptions options) {
        return addMarker(options == null ? null : options.toOptions2());
    }

    public Marker addMarkerWithTag(String tag, MarkerOptions options) {
        Marker marker = addMarker(options);
        marker.setTag(tag);
        return marker;
    }

    public Marker addMarker(String tag, MarkerOptions2 options) {
        Marker marker = addMarker(options);
        marker.setTag(tag);
        return marker;
    }

    public void remove(String tag) {
        removeElement(tag);
    }

    public void removeMarker(Marker marker) {
        if (marker != null) {
            markers.remove(marker);
            marker.markRemoved();
        }
    }

    public void remove(Marker marker) {
        removeMarker(marker);
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        return polygon;
    }

    public void removePolygon(Polygon polygon) {
        polygons.remove(polygon);
    }

    /** Adds a polygon under a name; an element added earlier under the same name is replaced. */
    public Polygon addPolygon(String tag, PolygonOptions options) {
        removeElement(tag);
        Polygon polygon = addPolygon(options);
        taggedPolygons.put(tag, polygon);
        return polygon;
    }

    /** Adds a line under a name; an element added earlier under the same name is replaced. */
    public com.didi.common.map.model.Polyline addLine(String tag, com.didi.common.map.model.LineOptions options) {
        removeElement(tag);
        com.didi.common.map.model.Polyline line = new com.didi.common.map.model.Polyline(options);
        taggedLines.put(tag, line);
        return line;
    }

    /** Adds a line with no name. */
    public com.didi.common.map.model.Polyline addPolyline(com.didi.common.map.model.LineOptions options) {
        com.didi.common.map.model.Polyline line = new com.didi.common.map.model.Polyline(options);
        lines.add(line);
        return line;
    }

    public void removePolyline(com.didi.common.map.model.Polyline line) {
        lines.remove(line);
    }

    public List<com.didi.common.map.model.Polyline> getLines() {
        List<com.didi.common.map.model.Polyline> all = new ArrayList<>(taggedLines.values());
        all.addAll(lines);
        return all;
    }

    /** Removes the polygon, line or markers added under the name. */
    public void removeElement(String tag) {
        taggedLines.remove(tag);
        Polygon polygon = taggedPolygons.remove(tag);
        if (polygon != null) {
            removePolygon(polygon);
        }
        for (Marker marker : new ArrayList<>(markers)) {
            if (tag != null && tag.equals(marker.getTag())) {
                removeMarker(marker);
            }
        }
    }

    /** The markers, line and polygon added under the name. */
    public List<overlay.FenceOverlay> getElementsByTag(String tag) {
        List<overlay.FenceOverlay> found = new ArrayList<>();
        for (Marker marker : markers) {
            if (tag != null && tag.equals(marker.getTag())) {
                found.add(marker);
            }
        }
        if (taggedLines.containsKey(tag)) {
            found.add(taggedLines.get(tag));
        }
        if (taggedPolygons.containsKey(tag)) {
            found.add(taggedPolygons.get(tag));
        }
        return found;
    }

    public List<Polygon> getPolygons() {
        return new ArrayList<>(polygons);
    }

    private int language;

    public void trimMemory() {
    }

    public void setDriveLevelEnabled(boolean enabled) {
        layers.put("driveLevel", enabled);
    }

    public void set3DBuildingEnabled(boolean enabled) {
        layers.put("3dBuilding", enabled);
    }

    public void setExtraLayerEnabled(boolean enabled) {
        layers.put("extra", enabled);
    }

    /** The language of the map's labels (a DiDiMapLanguage value); kept, nothing is drawn. */
    public void setLanguage(int language) {
        this.language = language;
    }

    public EdgePadding getCameraPadding() {
        return getPadding();
    }

    // ---- loading and listeners ----

    public boolean isMapLoaded() {
        return loaded;
    }

    void markLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        for (MapLoadedListener l : loadedListeners) {
            l.onMapLoaded();
        }
    }

    public void addMapLoadedListener(MapLoadedListener l) {
        addOnMapLoadedCallback(l);
    }

    public void addOnMapLoadedCallback(MapLoadedListener l) {
        if (loaded) {
            l.onMapLoaded();
        } else {
            loadedListeners.add(l);
        }
    }

    public void removeOnMapLoadedCallback(MapLoadedListener l) {
        loadedListeners.remove(l);
    }

    public void setOnMapLoadedCallback(MapLoadedListener l) {
        addOnMapLoadedCallback(l);
    }

    /** The stand-in renders nothing, so the map counts as rendered once it has loaded. */
    public void setOnMapRenderedCallback(MapLoadedListener l) {
        addOnMapLoadedCallback(l);
    }

    public void addOnTouchListener(MapView.OnTouchEventListener l) {
        mapView.setOnTouchEventListener(l);
    }

    public void removeOnTouchListener(MapView.OnTouchEventListener l) {
        mapView.setOnTouchEventListener(null);
    }

    public void addGestureListener(GestureListener l) {
        gestureListeners.add(l);
    }

    public void removeGestureListener(GestureListener l) {
        gestureListeners.remove(l);
    }

    public void addOnMapGestureListener(GestureListener l) {
        addGestureListener(l);
    }

    public void removeOnMapGestureListener(GestureListener l) {
        removeGestureListener(l);
    }

    List<GestureListener> gestureListeners() {
        return gestureListeners;
    }

    public void addCameraChangeListener(OnModelSelectedListener l) {
        cameraListeners.add(l);
    }

    public void removeCameraChangeListener(OnModelSelectedListener l) {
        cameraListeners.remove(l);
    }

    public void addOnCameraChangeListener(OnModelSelectedListener l) {
        addCameraChangeListener(l);
    }

    public void removeOnCameraChangeListener(OnModelSelectedListener l) {
        removeCameraChangeListener(l);
    }

    public void addOnModelSelectedListener(OnModelSelectedListener l) {
        addCameraChangeListener(l);
    }

    public void removeOnModelSelectedListener(OnModelSelectedListener l) {
        removeCameraChangeListener(l);
    }

    /** The one listener of marker taps; taps are not modelled by this stand-in. */
    public void setOnMarkerClickListener(map.listener.MarkerFilter l) {
        markerClickListener = l;
    }

    public void addMarkerClickListener(map.listener.MarkerFilter l) {
        markerClickListener = l;
    }

    /** Clears the tap listener only when it is the one given. */
    public void removeMarkerClickListener(map.listener.MarkerFilter l) {
        if (markerClickListener == l) {
            markerClickListener = null;
        }
    }

    public void addOnMapClickListener(LatLngListener l) {
        clickListeners.add(l);
    }

    public void removeOnMapClickListener(LatLngListener l) {
        clickListeners.remove(l);
    }

    /** Listeners of the point the driver picks on the map (a tap); added once each. */
    public void addOnLatLngListener(map.listener.LatLngCallback l) {
        if (!latLngListeners.contains(l)) {
            latLngListeners.add(l);
        }
    }

    public void removeOnLatLngListener(map.listener.LatLngCallback l) {
        latLngListeners.remove(l);
    }

    /** A tap at a screen point: the click listeners get its coordinate. */
    void click(float x, float y) {
        LatLng latLng = getProjection().fromScreenLocation(new android.graphics.PointF(x, y));
        for (LatLngListener l : clickListeners) {
            l.onLatLng(latLng);
        }
        for (map.listener.LatLngCallback l : latLngListeners) {
            l.onLatLngChanged(latLng);
        }
    }
}
