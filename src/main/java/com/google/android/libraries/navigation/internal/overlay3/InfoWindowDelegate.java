/*
 * Controls an info window: it sets content through InfoContentTag values, attaches an optional
 * listener and reports its shown state and title.
 */
package com.google.android.libraries.navigation.internal.overlay3;

import android.os.RemoteException;

import androidx.annotation.Nullable;

public interface InfoWindowDelegate {
    /**
     * setContent and setInfoContent both take an InfoContentTag.
     */
    void setContent(InfoContentTag content) throws RemoteException;

    void setInfoContent(InfoContentTag content) throws RemoteException;

    void setListener(@Nullable InfoWindowListener listener) throws RemoteException;

    boolean isShown() throws RemoteException;

    String getTitle() throws RemoteException;
}
