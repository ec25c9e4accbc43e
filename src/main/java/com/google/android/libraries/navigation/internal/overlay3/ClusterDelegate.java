/*
 * Read-only view of a cluster: its item delegates, their count, a minimum and maximum zoom, and
 * visibility; no setters are declared.
 */
package com.google.android.libraries.navigation.internal.overlay3;

import android.os.RemoteException;

import java.util.List;

/** Delegate to cluster remote object. */
public interface ClusterDelegate {
    List<ClusterItemDelegate> getItems() throws RemoteException;

    int getMinZoom() throws RemoteException;

    int getMaxZoom() throws RemoteException;

    int getItemCount() throws RemoteException;

    boolean isVisible() throws RemoteException;

    /**
     * Compares this cluster with another delegate through its own call, separate from
     * Object.equals.
     */
    boolean isSameAs(ClusterDelegate cluster) throws RemoteException;
}
