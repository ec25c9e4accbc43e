/*
 * Callback that receives a CameraPosition whenever its single method is invoked, declared to throw
 * RemoteException.
 */
package com.google.android.libraries.navigation.internal.mapdelegate;

import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

public interface CameraChangeListener {
    /** Receives a camera position. */
    void onCameraChange(CameraPosition position) throws RemoteException;
}
