/*
 * Sending side of the binder interface named by the descriptor string. a(e_2) packs the result
 * into a Parcel from g_ and calls c with code 1, while a() sends an empty parcel with code 2;
 * these are the codes j_2 dispatches on.
 */
package com.google.android.libraries.navigation.internal.nj;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class i_2 extends com.google.android.libraries.navigation.internal.m.b_2 implements g_2 {
    @Override
    public final void a(e_2 result) throws RemoteException {
        Parcel p = g_();
        com.google.android.libraries.navigation.internal.m.d_2.a(p, result);
        c(1, p);
    }

    @Override
    public final void a() throws RemoteException {
        Parcel p = g_();
        c(2, p);
    }

    i_2(IBinder target) {
        super(target, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }
}
