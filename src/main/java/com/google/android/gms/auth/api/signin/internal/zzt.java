/*
 * Binder stub that receives sign-in callbacks. Code 101 carries an account and a status for zzc,
 * 102 a status for zze, and 103 a status for zzf.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class zzt extends com.google.android.gms.internal.auth_api.zzd implements zzs {
    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 101) {
            if (code != 102) {
                if (code != 103) {
                    return false;
                }
                zzf(com.google.android.gms.internal.auth_api.zze.zzc(data, Status.CREATOR));
            } else {
                zze(com.google.android.gms.internal.auth_api.zze.zzc(data, Status.CREATOR));
            }
        } else {
            // Parcel values are read sequentially, so the account must be read before the status,
            // matching the sender's write order.
            zzc(com.google.android.gms.internal.auth_api.zze.zzc(data, GoogleSignInAccount.CREATOR),
                    com.google.android.gms.internal.auth_api.zze.zzc(data, Status.CREATOR));
        }
        // Every handled code acknowledges with an empty exception header, while unknown codes
        // return false without touching the reply.
        reply.writeNoException();
        return true;
    }

    public zzt() {
        super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
    }
}
