/*
 * Callback pair for attach and detach events, each declared to throw RemoteException.
 */
package com.google.android.libraries.navigation.internal.mapdelegate;

import android.os.RemoteException;

public interface LifecycleCallbacks {

    void onAttach() throws RemoteException;

    void onDetach() throws RemoteException;
}
