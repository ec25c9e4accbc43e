/*
 * Reports two boolean states, enabled and active, each read through a call declared to throw
 * RemoteException.
 */
package com.google.android.libraries.navigation.internal.overlay3;

import android.os.RemoteException;

public interface FlagDelegate {
    boolean isEnabled() throws RemoteException;

    boolean isActive() throws RemoteException;
}
