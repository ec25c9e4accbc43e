/*
 * Client-side proxy for the sign-in service over the wrapped IBinder. Each of its three methods
 * writes the interface token, the callback binder and the options into one parcel and sends it.
 * zzc uses code 101, zzd 102 and zze 103; they are called by zzi, zzk and zzm respectively.
 * Replies arrive later through the zzs callback rather than as return values.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class zzv extends com.google.android.gms.internal.auth_api.zzc implements zzu {
    @Override
    public final void zzc(zzs callbacks, GoogleSignInOptions googleSignInOptions) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        // Parcel fields are read back in write order, so the callbacks must come before the
        // options here, as they do in the other two methods.
        com.google.android.gms.internal.auth_api.zze.zzc(obtainAndWriteInterfaceToken, callbacks);
        com.google.android.gms.internal.auth_api.zze.zzc(obtainAndWriteInterfaceToken, googleSignInOptions);
        transactAndReadExceptionReturnVoid(101, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void zzd(zzs callbacks, GoogleSignInOptions googleSignInOptions) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        com.google.android.gms.internal.auth_api.zze.zzc(obtainAndWriteInterfaceToken, callbacks);
        com.google.android.gms.internal.auth_api.zze.zzc(obtainAndWriteInterfaceToken, googleSignInOptions);
        transactAndReadExceptionReturnVoid(102, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void zze(zzs callbacks, GoogleSignInOptions googleSignInOptions) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        com.google.android.gms.internal.auth_api.zze.zzc(obtainAndWriteInterfaceToken, callbacks);
        com.google.android.gms.internal.auth_api.zze.zzc(obtainAndWriteInterfaceToken, googleSignInOptions);
        transactAndReadExceptionReturnVoid(103, obtainAndWriteInterfaceToken);
    }

    /**
     * This descriptor string is the interface token written at the head of every parcel, and it
     * must match the one the remote stub expects.
     */
    zzv(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.auth.api.signin.internal.ISignInService");
    }
}
