/*
 * Callback with one no-argument click method, declared to throw RemoteException.
 */
package com.google.android.libraries.navigation.internal.mapdelegate;

import android.os.RemoteException;

public interface ClickListener {
    void onClick() throws RemoteException;
}
