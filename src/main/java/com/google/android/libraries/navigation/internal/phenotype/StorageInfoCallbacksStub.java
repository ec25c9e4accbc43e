/*
 * Receives storage info callbacks over binder: transaction code 2 is unpacked as a Status2
 * followed by a byte array and passed to the subclass's onStorageInfo. The constructor passes up
 * the descriptor that the sending side must use.
 */
package com.google.android.libraries.navigation.internal.phenotype;

import static com.google.android.libraries.navigation.internal.binder.ParcelUtils.checkNoExtraData;
import static com.google.android.libraries.navigation.internal.binder.ParcelUtils.readParcelable;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.api.Status2;
import com.google.android.libraries.navigation.internal.binder.BinderStub;

public abstract class StorageInfoCallbacksStub extends BinderStub implements StorageInfoCallbacks {
    @Override
    protected final boolean handleTransaction(int code, Parcel parceledIn, Parcel ignoredOut)
            throws RemoteException {
        // Every other code reads nothing and returns false.
        if (code == 2) {
            Status2 status = readParcelable(parceledIn, Status2.CREATOR);
            // createByteArray reads a length-prefixed array, so it must come after the status,
            // just as the sender wrote them.
            byte[] storageInfo = parceledIn.createByteArray();
            // Runs after both values are read and before the callback fires.
            checkNoExtraData(parceledIn);
            onStorageInfo(status, storageInfo);
            return true;
        }
        return false;
    }

    public StorageInfoCallbacksStub() {
        super("com.google.android.gms.phenotype.internal.IGetStorageInfoCallbacks");
    }
}
