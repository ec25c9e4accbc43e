/*
 * One item inside a cluster, exposing its index, title and snippet, a removal call and a
 * comparison with another item delegate.
 */
package com.google.android.libraries.navigation.internal.overlay3;

import android.os.RemoteException;

/** Delegate to a cluster item. */
public interface ClusterItemDelegate {
    int getIndex() throws RemoteException;

    boolean isSameAs(ClusterItemDelegate clusterItem) throws RemoteException;

    void remove() throws RemoteException;

    String getTitle() throws RemoteException;

    String getSnippet() throws RemoteException;
}
