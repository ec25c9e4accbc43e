/*
 * Client-side implementation of PhenotypeService that turns each method call into a binder
 * transaction. Every method obtains a parcel, writes its arguments in a fixed order and sends the
 * parcel with its own transaction code; the receiving service must read the fields in that same
 * order under that code. Callback and listener objects are written as interfaces so the service
 * can call back into them.
 */
package com.google.android.libraries.navigation.internal.phenotype;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.binder.BinderProxy;
import com.google.android.libraries.navigation.internal.binder.ParcelUtils;

public final class PhenotypeServiceProxy extends BinderProxy implements PhenotypeService {
    /**
     * Package-private; PhenotypeClient.asInterface creates it around a binder from another
     * process.
     */
    PhenotypeServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.phenotype.internal.IPhenotypeService");
    }

    @Override
    public final void registerStorageCallbacks(StorageInfoCallbacks callbacks)
            throws RemoteException {
        Parcel outgoingData = obtainParcel();
        // Only the callbacks interface is written, so the service answers through onStorageInfo.
        ParcelUtils.writeInterface(outgoingData, callbacks);
        transact(27, outgoingData);
    }

    @Override
    public final void registerFlagCallback(PhenotypeCallbacks callbacks, String flagName)
            throws RemoteException {
        Parcel outgoingData = obtainParcel();
        ParcelUtils.writeInterface(outgoingData, callbacks);
        outgoingData.writeString(flagName);
        transact(5, outgoingData);
    }

    @Override
    public final void commitFlags(PhenotypeCallbacks callbacks, String packageName, int appId,
                                  String[] flagNames, byte[] flagData) throws RemoteException {
        Parcel outgoingData = obtainParcel();
        ParcelUtils.writeInterface(outgoingData, callbacks);
        outgoingData.writeString(packageName);
        outgoingData.writeInt(appId);
        // The array and byte data follow the package name and app id; reordering these writes
        // would shift every field the receiver reads.
        outgoingData.writeStringArray(flagNames);
        outgoingData.writeByteArray(flagData);
        transact(1, outgoingData);
    }

    @Override
    public final void updateFlags(PhenotypeCallbacks callbacks, String packageName,
                                  String startVersion, String endVersion)
            throws RemoteException {
        Parcel outgoingData = obtainParcel();
        ParcelUtils.writeInterface(outgoingData, callbacks);
        outgoingData.writeString(packageName);
        outgoingData.writeString(startVersion);
        outgoingData.writeString(endVersion);
        // The callbacks go first, then the three strings in this order, all under code 11.
        transact(11, outgoingData);
    }

    @Override
    public final void requestFlagUpdates(String packageName, FlagUpdateListener listener)
            throws RemoteException {
        Parcel outgoingData = obtainParcel();
        // Here the string comes before the interface, the reverse of the other methods, and the
        // receiver's read order must match it.
        outgoingData.writeString(packageName);
        ParcelUtils.writeInterface(outgoingData, listener);
        transact(28, outgoingData);
    }
}
