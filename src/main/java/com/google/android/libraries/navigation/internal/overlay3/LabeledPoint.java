/*
 * Pairs one LatLng point with a list of TextLabel entries, both read through getters declared to
 * throw RemoteException.
 */
package com.google.android.libraries.navigation.internal.overlay3;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface LabeledPoint {
    LatLng getPoint() throws RemoteException;

    List<TextLabel> getLabels() throws RemoteException;
}
