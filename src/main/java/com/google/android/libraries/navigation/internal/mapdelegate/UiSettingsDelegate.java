/*
 * Per-map UI switches for zoom controls, compass, my-location button, map toolbar, indoor level
 * picker and the scroll, zoom, tilt and rotate gestures, each with a boolean setter and getter.
 */
package com.google.android.libraries.navigation.internal.mapdelegate;

import android.os.RemoteException;

public interface UiSettingsDelegate {
    void setZoomControlsEnabled(boolean enabled) throws RemoteException;
    void setCompassEnabled(boolean enabled) throws RemoteException;
    void setMyLocationButtonEnabled(boolean enabled) throws RemoteException;
    void setScrollGesturesEnabled(boolean enabled) throws RemoteException;
    void setZoomGesturesEnabled(boolean enabled) throws RemoteException;
    void setTiltGesturesEnabled(boolean enabled) throws RemoteException;
    void setRotateGesturesEnabled(boolean enabled) throws RemoteException;
    boolean isZoomControlsEnabled() throws RemoteException;
    boolean isCompassEnabled() throws RemoteException;
    boolean isMyLocationButtonEnabled() throws RemoteException;
    boolean isScrollGesturesEnabled() throws RemoteException;
    boolean isZoomGesturesEnabled() throws RemoteException;
    boolean isTiltGesturesEnabled() throws RemoteException;
    boolean isRotateGesturesEnabled() throws RemoteException;
    /**
     * There is no combined getter, so the result is read back through the separate gesture
     * getters.
     */
    void setAllGesturesEnabled(boolean enabled) throws RemoteException;
    /**
     * Has no getter in this interface, so this setting cannot be read back through it.
     */
    void setScrollDuringRotateOrZoomEnabled(boolean enabled) throws RemoteException;
    void setMapToolbarEnabled(boolean enabled) throws RemoteException;
    boolean isMapToolbarEnabled() throws RemoteException;
    void setIndoorLevelPickerEnabled(boolean enabled) throws RemoteException;
    boolean isIndoorLevelPickerEnabled() throws RemoteException;
}
