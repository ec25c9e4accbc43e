/*
 * Sending side of the location manager binder interface. Each of the six l_2 methods copies its
 * arguments, in parameter order, into a Parcel from g_ and passes it to b with its own code: 88,
 * 6, 70, 89, 75 or 59. The receiving side reads arguments by position under that code, so
 * reordering the writes or changing a code breaks the call.
 */
package com.google.android.libraries.navigation.internal.nj;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.mq.az_2;

public final class k_2 extends com.google.android.libraries.navigation.internal.m.b_2 implements l_2 {
    @Override
    public final void a(aq_2 request, com.google.android.libraries.navigation.internal.ni.ad_2 locationRequest, az_2 accountInfo) throws RemoteException {
        Parcel p = g_();
        com.google.android.libraries.navigation.internal.m.d_2.a(p, request);
        com.google.android.libraries.navigation.internal.m.d_2.a(p, locationRequest);
        com.google.android.libraries.navigation.internal.m.d_2.a(p, accountInfo);
        b(88, p);
    }

    @Override
    public final void a(PendingIntent intent) throws RemoteException {
        Parcel p = g_();
        com.google.android.libraries.navigation.internal.m.d_2.a(p, intent);
        b(6, p);
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.ni.b_2 request, PendingIntent intent, az_2 accountInfo) throws RemoteException {
        Parcel p = g_();
        com.google.android.libraries.navigation.internal.m.d_2.a(p, request);
        com.google.android.libraries.navigation.internal.m.d_2.a(p, intent);
        com.google.android.libraries.navigation.internal.m.d_2.a(p, accountInfo);
        b(70, p);
    }

    @Override
    public final void a(aq_2 request, az_2 accountInfo) throws RemoteException {
        Parcel p = g_();
        com.google.android.libraries.navigation.internal.m.d_2.a(p, request);
        com.google.android.libraries.navigation.internal.m.d_2.a(p, accountInfo);
        b(89, p);
    }

    @Override
    public final void a(c_2 request) throws RemoteException {
        Parcel p = g_();
        com.google.android.libraries.navigation.internal.m.d_2.a(p, request);
        b(75, p);
    }

    @Override
    public final void a(au_2 request) throws RemoteException {
        Parcel p = g_();
        com.google.android.libraries.navigation.internal.m.d_2.a(p, request);
        b(59, p);
    }

    /**
     * Package-private, so only classes in this package can wrap a remote binder with this proxy.
     */
    k_2(IBinder target) {
        super(target, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }
}
