/*
 * Contract for controlling one map: type, style, padding and camera, overlays, my-location
 * display, zoom limits, traffic and buildings, plus one listener slot per user or camera event.
 * Settings come as getter and setter pairs, overlays are created by add methods that take an
 * options object and return a delegate handle, and camera changes arrive as an ObjectWrapper
 * holding the update. Every method declares RemoteException, so any call, even a plain getter, can
 * fail and callers must handle it.
 */
package com.google.android.libraries.navigation.internal.mapdelegate;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.FeatureLayerOptions;
import com.google.android.gms.maps.model.FollowMyLocationOptions;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper;
import com.google.android.libraries.navigation.internal.messages6.CameraState;
import com.google.android.libraries.navigation.internal.overlay3.CircleDelegate;
import com.google.android.libraries.navigation.internal.overlay3.ClusterDelegate;
import com.google.android.libraries.navigation.internal.overlay3.FlagDelegate;
import com.google.android.libraries.navigation.internal.overlay3.GroundOverlayDelegate;
import com.google.android.libraries.navigation.internal.overlay3.InfoWindowDelegate;
import com.google.android.libraries.navigation.internal.overlay3.MarkerDelegate;
import com.google.android.libraries.navigation.internal.overlay3.PolygonDelegate;
import com.google.android.libraries.navigation.internal.overlay3.PolylineDelegate;
import com.google.android.libraries.navigation.internal.overlay3.PolylineStyleDelegate;

public interface MapDelegate {
    void clear() throws RemoteException;
    int getMapType() throws RemoteException;
    /**
     * mapType is a bare int, and getMapType reports it in the same int form.
     */
    void setMapType(int mapType) throws RemoteException;
    ProjectionDelegate getProjection() throws RemoteException;
    UiSettingsDelegate getUiSettings() throws RemoteException;
    CameraPosition getCameraPosition() throws RemoteException;
    /**
     * Arguments run left, top, right, bottom; since all four are plain ints, swapping them pads
     * the wrong edges without any error.
     */
    void setPadding(int left, int top, int right, int bottom) throws RemoteException;

    /**
     * Coarse camera listener; the move-started, move, move-canceled and idle stages each have
     * their own setter further down and are set independently.
     */
    void setOnCameraChangeListener(OnCameraChangeListener listener) throws RemoteException;

    void setOnMapClickListener(OnMapClickListener listener) throws RemoteException;
    ClusterDelegate getIndoorDelegate() throws RemoteException;
    boolean isMyLocationEnabled() throws RemoteException;
    void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) throws RemoteException;
    void setOnMarkerClickListener(OnMarkerClickListener listener) throws RemoteException;
    void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) throws RemoteException;
    /**
     * The adapter is an ObjectConverter, which takes a MarkerDelegate and yields an ObjectWrapper
     * through wrapMarker or unwrapMarker.
     */
    void setInfoWindowAdapter(ObjectConverter adapter) throws RemoteException;
    /**
     * Each add method returns the delegate type declared on its own line, which is not always
     * named after the shape: tile overlays come back as PolygonDelegate, polygons as
     * PolylineDelegate and polylines as PolylineStyleDelegate.
     */
    PolygonDelegate addTileOverlay(TileOverlayOptions options) throws RemoteException;
    InfoWindowDelegate addFeatureLayer(FeatureLayerOptions options) throws RemoteException;
    FlagDelegate getLocationManager() throws RemoteException;
    MarkerDelegate addMarker(MarkerOptions options) throws RemoteException;
    PolylineDelegate addPolygon(PolygonOptions options) throws RemoteException;
    PolylineStyleDelegate addPolyline(PolylineOptions options) throws RemoteException;
    CircleDelegate addCircle(CircleOptions options) throws RemoteException;
    GroundOverlayDelegate addGroundOverlay(GroundOverlayOptions options) throws RemoteException;
    Location getMyLocation() throws RemoteException;
    /**
     * The update is passed wrapped in an ObjectWrapper, and the ActionCallback reports through
     * onComplete or onError; animateCameraWithConfig is the variant that also takes a duration.
     */
    void animateCameraWithCallback(ObjectWrapper cameraUpdate, ActionCallback callback) throws RemoteException;
    /**
     * Takes no ActionCallback, so unlike the animate methods there is no completion or error
     * signal for this change.
     */
    void moveCamera(ObjectWrapper cameraUpdate) throws RemoteException;
    void stopAnimation() throws RemoteException;
    void setOnMapLongClickListener(OnMapLongClickListener listener) throws RemoteException;
    boolean isBuildingsEnabled() throws RemoteException;
    void setBuildingsEnabled(boolean enabled) throws RemoteException;
    void setOnPolylineClickListener(OnPolylineClickListener listener) throws RemoteException;
    void setOnPolygonClickListener(OnPolygonClickListener listener) throws RemoteException;
    void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) throws RemoteException;
    void setOnCircleClickListener(OnCircleClickListener listener) throws RemoteException;
    /**
     * Unlike the other setters it returns a boolean, giving the caller a result to check after
     * applying the style.
     */
    boolean setMapStyle(MapStyleOptions style) throws RemoteException;
    void setOnGroundOverlayClickListener(OnGroundOverlayClickListener listener) throws RemoteException;
    /**
     * Zoom preferences are floats read and set one side at a time; resetMinMaxZoomPreference is
     * the single call covering both.
     */
    float getMinZoomPreference() throws RemoteException;
    float getMaxZoomPreference() throws RemoteException;
    void setLatLngBoundsForCameraTarget(LatLngBounds bounds) throws RemoteException;
    void setMinZoomPreference(float minZoom) throws RemoteException;
    void setMaxZoomPreference(float maxZoom) throws RemoteException;
    void resetMinMaxZoomPreference() throws RemoteException;
    void setTrafficEnabled(boolean enabled) throws RemoteException;
    boolean isTrafficEnabled() throws RemoteException;

    /**
     * These deprecated methods coexist with current ones: indoor state through
     * setOnIndoorStateChangeListener and map loading through setOnMapLoadedCallback.
     */
    @Deprecated
    void setIndoorEnabled(boolean enabled) throws RemoteException;

    @Deprecated
    boolean isIndoorEnabled() throws RemoteException;

    /**
     * Takes LegacyCallback, an interface with no methods, whereas setOnMapLoadedCallback takes
     * OnMapLoadedCallback.
     */
    @Deprecated
    void setLegacyOnMapLoadedCallback(LegacyCallback callback) throws RemoteException;

    /**
     * The location source is passed as an untyped ObjectWrapper, so nothing in this signature
     * restricts what is wrapped.
     */
    void setLocationSourceWrapper(ObjectWrapper locationSource) throws RemoteException;
    void setOnIndoorStateChangeListener(OnIndoorStateChangeListener listener) throws RemoteException;
    void setMyLocationEnabled(boolean enabled) throws RemoteException;
    void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) throws RemoteException;
    /**
     * Returns a boolean, unlike UiSettingsDelegate.setMyLocationButtonEnabled, which returns void.
     */
    boolean setLocationButtonEnabled(boolean enabled) throws RemoteException;
    void setOnMarkerDragListener(OnMarkerDragListener listener) throws RemoteException;
    boolean isCompassEnabled() throws RemoteException;
    void setOnCameraMoveListener(OnCameraMoveListener listener) throws RemoteException;
    void setOnCameraMoveCanceledListener(OnCameraMoveCanceledListener listener) throws RemoteException;
    void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) throws RemoteException;
    void setOnCameraIdleListener(OnCameraIdleListener listener) throws RemoteException;
    boolean isMyLocationButtonEnabled() throws RemoteException;
    void setOnIndoorBuildingFocusListener(OnIndoorBuildingFocusListener listener) throws RemoteException;
    void setOnMapLoadedCallback(OnMapLoadedCallback callback) throws RemoteException;
    /**
     * Takes OnInfoWindowClickListener, the type setOnInfoWindowClickListener uses, whereas
     * setOnInfoWindowLongClickListener takes OnInfoWindowLongClickListener.
     */
    void setOnInfoWindowLongPressListener(OnInfoWindowClickListener listener) throws RemoteException;
    void setOnInfoWindowCloseListener(OnInfoWindowCloseListener listener) throws RemoteException;
    void setOnTileClickListener(OnTileClickListener listener) throws RemoteException;
    void startFollowingMyLocation(CameraState.CameraType cameraType, FollowMyLocationOptions options) throws RemoteException;
    void setOnPoiClickListener(OnPoiClickListener listener) throws RemoteException;
    void setOnMapRenderListener(OnMapRenderListener listener) throws RemoteException;
    void setOnMyLocationClickListener(OnMyLocationClickListener listener) throws RemoteException;
    /**
     * Arguments are ordered update, duration, callback; duration is a plain int whose unit this
     * interface does not state.
     */
    void animateCameraWithConfig(ObjectWrapper cameraUpdate, int duration, ActionCallback callback) throws RemoteException;

    /**
     * Supplies a StreetViewDelegateCallback and an ObjectWrapper together in a single call.
     */
    void setStreetViewDelegate(StreetViewDelegateCallback callback, ObjectWrapper wrapper) throws RemoteException;
    void setMapId(String mapId) throws RemoteException;
}
