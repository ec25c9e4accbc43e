/*
 * Binder stub for the revocation service interface. Transaction 1 calls zzj and transaction 2
 * calls zzk, with no arguments read and nothing written to the reply.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class zzr extends com.google.android.gms.internal.auth_api.zzd implements zzq {
    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            if (code != 2) {
                // Any other code reports false, meaning it was not handled here.
                return false;
            }
            zzk();
        } else {
            zzj();
        }
        return true;
    }

    public zzr() {
        super("com.google.android.gms.auth.api.signin.internal.IRevocationService");
    }
}
