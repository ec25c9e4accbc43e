/*
 * Entry point that StreetViewLoader instantiates and initializes before returning it; afterwards
 * it creates fragment, view and map delegates from a wrapped context.
 */
package com.google.android.libraries.navigation.internal.mapdelegate;

import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper;
import com.google.android.libraries.navigation.internal.overlay3.MarkerIconDelegate;

public interface StreetViewFactory {

    /**
     * StreetViewLoader calls this with wrapped application Resources and version 0, and caches the
     * factory only once it returns.
     */
    void initialize(ObjectWrapper context, int version) throws RemoteException;
    StreetViewFragmentDelegate newFragmentDelegate(ObjectWrapper context) throws RemoteException;
    MapFragmentDelegate newMapViewDelegate(ObjectWrapper context) throws RemoteException;
    StreetViewPanoramaViewDelegate newStreetViewDelegate(ObjectWrapper context, StreetViewPanoramaOptions options) throws RemoteException;
    /**
     * Returns MapDelegateBase and takes GoogleMapOptions, whereas newMapViewDelegate returns a
     * MapFragmentDelegate.
     */
    MapDelegateBase newMapDelegate(ObjectWrapper context, GoogleMapOptions options) throws RemoteException;

    GenericNaviController getMapDelegate() throws RemoteException;

    MarkerIconDelegate getVersion() throws RemoteException;
}
