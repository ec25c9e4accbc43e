/*
 * Binder interface through which a remote side pushes raw flag update bytes to a listener.
 */
package com.google.android.libraries.navigation.internal.phenotype;

import android.os.IInterface;
import android.os.RemoteException;

public interface FlagUpdateListener extends IInterface {
    void onFlagsUpdated(byte[] flagsData) throws RemoteException;
}
