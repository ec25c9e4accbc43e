/*
 * Binder interface for requests sent to the phenotype service; PhenotypeServiceProxy implements it
 * by marshalling each call. Calls that produce results take a callbacks object for the service to
 * answer through, while requestFlagUpdates registers a FlagUpdateListener instead.
 */
package com.google.android.libraries.navigation.internal.phenotype;

import android.os.IInterface;
import android.os.RemoteException;

public interface PhenotypeService extends IInterface {
    void registerStorageCallbacks(StorageInfoCallbacks callbacks) throws RemoteException;

    void registerFlagCallback(PhenotypeCallbacks callbacks, String flags) throws RemoteException;

    void updateFlags(PhenotypeCallbacks callbacks, String caller, String startVersion,
                     String endVersion) throws RemoteException;

    void commitFlags(PhenotypeCallbacks callbacks, String packageName, int callerAppId,
                     String[] flag, byte[] payload) throws RemoteException;

    void requestFlagUpdates(String listenerTag, FlagUpdateListener listener) throws RemoteException;
}
