/*
 * Callback notified with no arguments through onReady, which is declared to throw RemoteException.
 */
package com.google.android.libraries.navigation.internal.mapdelegate;

import android.os.RemoteException;

public interface ReadyListener {
    void onReady() throws RemoteException;
}
