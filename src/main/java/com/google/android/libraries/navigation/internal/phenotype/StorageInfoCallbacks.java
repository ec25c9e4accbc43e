/*
 * Binder callback interface that delivers a status together with raw storage information bytes.
 */
package com.google.android.libraries.navigation.internal.phenotype;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.api.Status2;

public interface StorageInfoCallbacks extends IInterface {
    void onStorageInfo(Status2 status, byte[] storageInfo) throws RemoteException;
}
