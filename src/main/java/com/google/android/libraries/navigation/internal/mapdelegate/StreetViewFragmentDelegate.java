/*
 * Forwards a host fragment's lifecycle to a Street View panorama: create, create view, start,
 * resume, pause, stop and destroy, plus state saving and restoring, low-memory notice and option
 * updates. The layout inflater goes in and the created view comes back wrapped in ObjectWrapper.
 */
package com.google.android.libraries.navigation.internal.mapdelegate;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper;

public interface StreetViewFragmentDelegate {
    ObjectWrapper onCreateView(ObjectWrapper layoutInflater, Bundle savedInstanceState) throws RemoteException;
    void onResume() throws RemoteException;
    void onPause() throws RemoteException;
    void onStart() throws RemoteException;
    void onStop() throws RemoteException;
    void onDestroy() throws RemoteException;
    void onCreate() throws RemoteException;
    /**
     * Writes into the host's outState Bundle; onRestoreState reads a Bundle of the same kind back.
     */
    void onSaveState(Bundle outState) throws RemoteException;
    void onRestoreState(Bundle savedState) throws RemoteException;
    void setStreetViewListener(StreetViewListener listener) throws RemoteException;
    void onLowMemory() throws RemoteException;
    void setOptions(StreetViewPanoramaOptions options) throws RemoteException;
}
