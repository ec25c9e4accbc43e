/*
 * Contract for driving one Street View panorama: reading and animating its camera, converting
 * between screen points and orientations, moving to a location, and toggling gestures and street
 * names. A position can be set four ways, with or without a search radius and a StreetViewSource,
 * or directly through a panorama id. Listener slots report panorama, camera, click and long-click
 * events, and each gesture or street-name flag has a setter with a matching getter.
 */
package com.google.android.libraries.navigation.internal.mapdelegate;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.android.gms.maps.model.StreetViewSource;
import com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper;

public interface StreetViewDelegate {
    StreetViewPanoramaCamera getCamera() throws RemoteException;
    /**
     * Screen points cross this interface wrapped in ObjectWrapper, both as this result and as
     * getOrientationForPoint's argument.
     */
    ObjectWrapper getPointForOrientation(StreetViewPanoramaOrientation orientation) throws RemoteException;
    StreetViewPanoramaOrientation getOrientationForPoint(ObjectWrapper point) throws RemoteException;
    /**
     * duration is a long, unlike the int duration of MapDelegate.animateCameraWithConfig.
     */
    void animateTo(StreetViewPanoramaCamera camera, long duration) throws RemoteException;
    void setPosition(LatLng position) throws RemoteException;
    /**
     * The four setPosition variants differ only in whether an int radius and a StreetViewSource
     * are passed.
     */
    void setPositionWithRadius(LatLng position, int radius) throws RemoteException;
    void setPositionWithSource(LatLng position, StreetViewSource source) throws RemoteException;
    void setPositionWithRadiusAndSource(LatLng position, int radius, StreetViewSource source) throws RemoteException;
    void setOnStreetViewPanoramaChangeListener(OnStreetViewPanoramaChangeListener listener) throws RemoteException;
    void setOnStreetViewPanoramaCameraChangeListener(OnStreetViewPanoramaCameraChangeListener listener) throws RemoteException;
    void setOnStreetViewPanoramaClickListener(OnStreetViewPanoramaClickListener listener) throws RemoteException;
    void setOnStreetViewPanoramaLongClickListener(OnStreetViewPanoramaLongClickListener listener) throws RemoteException;
    void setPanoramaId(String panoramaId) throws RemoteException;
    void setUserNavigationEnabled(boolean enabled) throws RemoteException;
    boolean isUserNavigationEnabled() throws RemoteException;
    void setZoomGesturesEnabled(boolean enabled) throws RemoteException;
    boolean isZoomGesturesEnabled() throws RemoteException;
    void setPanningGesturesEnabled(boolean enabled) throws RemoteException;
    boolean isPanningGesturesEnabled() throws RemoteException;
    void setStreetNamesEnabled(boolean enabled) throws RemoteException;
    boolean isStreetNamesEnabled() throws RemoteException;
    StreetViewPanoramaLocation getStreetViewPanoramaLocation() throws RemoteException;
}
