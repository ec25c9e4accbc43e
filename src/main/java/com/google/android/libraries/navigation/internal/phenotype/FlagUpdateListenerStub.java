/*
 * Receiving end of the flag update listener: an incoming binder transaction is unpacked into a
 * byte array and handed to the subclass's onFlagsUpdated. Subclasses supply only that callback,
 * while the constructor passes up the descriptor string this stub answers for.
 */
package com.google.android.libraries.navigation.internal.phenotype;

import static com.google.android.libraries.navigation.internal.binder.ParcelUtils.checkNoExtraData;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.binder.BinderStub;

public abstract class FlagUpdateListenerStub extends BinderStub implements FlagUpdateListener {
    @Override
    protected final boolean handleTransaction(int code, Parcel parceledIn, Parcel ignoredOut)
            throws RemoteException {
        // Only transaction code 2 is handled; any other code reads nothing and returns false,
        // reporting it as not handled.
        if (code == 2) {
            byte[] flagUpdates = parceledIn.createByteArray();
            // Runs after the array is read and before the callback fires.
            checkNoExtraData(parceledIn);
            onFlagsUpdated(flagUpdates);
            return true;
        }
        return false;
    }

    public FlagUpdateListenerStub() {
        super("com.google.android.gms.phenotype.internal.IFlagUpdateListener");
    }
}
