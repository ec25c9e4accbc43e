/*
 * Callback with one no-argument dismiss method, declared to throw RemoteException.
 */
package com.google.android.libraries.navigation.internal.mapdelegate;

import android.os.RemoteException;

public interface DismissListener {
    void onDismiss() throws RemoteException;
}
