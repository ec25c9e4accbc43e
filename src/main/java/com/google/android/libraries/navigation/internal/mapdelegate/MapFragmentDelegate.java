/*
 * Declares the map fragment operations a host forwards: Android fragment lifecycle calls, plus
 * view creation and teardown, option setup and asynchronous delivery of the map. Every method
 * declares RemoteException, so each caller must handle a failed call to the implementing side.
 */
package com.google.android.libraries.navigation.internal.mapdelegate;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

/**
 * MapFragmentDelegate is the core Map Fragment functionality that can be accessed from a remote
 * process.
 */
public interface MapFragmentDelegate {
    /**
     * Takes the layout inflater and returns the created view, both passed as ObjectWrapper values
     * rather than as Android view types.
     */
    com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper onCreateView(
            com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper layoutInflater,
            Bundle arguments)
            throws RemoteException;

    void onDestroyView() throws RemoteException;

    /**
     * The map is not returned here; it is handed to the supplied MapReadyCallback.
     */
    void getMapAsync(MapReadyCallback callback) throws RemoteException;

    /**
     * Receives the GoogleMapOptions that configure the map.
     */
    void initialize(GoogleMapOptions googleMapOptions) throws RemoteException;

    void onCreate(Bundle savedInstanceState) throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onSaveInstanceState(Bundle instanceState) throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onFinish() throws RemoteException;
}
