/*
 * Accepts a RegistrarListener and a registration signal; either call may fail with
 * RemoteException.
 */
package com.google.android.libraries.navigation.internal.mapdelegate;

import android.os.RemoteException;

public interface CallbackRegistrar {
    void onRegister() throws RemoteException;
    void registerListener(RegistrarListener listener) throws RemoteException;
}
