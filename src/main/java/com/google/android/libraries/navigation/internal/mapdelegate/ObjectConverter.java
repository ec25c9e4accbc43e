/*
 * Installed through MapDelegate.setInfoWindowAdapter; both methods take a MarkerDelegate and
 * return an ObjectWrapper, and either may throw RemoteException.
 */
package com.google.android.libraries.navigation.internal.mapdelegate;

import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper;
import com.google.android.libraries.navigation.internal.overlay3.MarkerDelegate;

public interface ObjectConverter {
    ObjectWrapper wrapMarker(MarkerDelegate marker) throws RemoteException;
    ObjectWrapper unwrapMarker(MarkerDelegate marker) throws RemoteException;
}
