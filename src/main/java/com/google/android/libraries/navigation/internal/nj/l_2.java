/*
 * Binder interface for location manager requests, with six overloads of a that each declare
 * RemoteException; k_2 implements all six as a proxy, and the au_2 overload is marked deprecated.
 */
package com.google.android.libraries.navigation.internal.nj;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.mq.az_2;

public interface l_2 extends IInterface {
    void a(
            aq_2 request, com.google.android.libraries.navigation.internal.ni.ad_2 locationRequest, az_2 accountInfo) throws RemoteException;

    void a(PendingIntent intent) throws RemoteException;

    void a(com.google.android.libraries.navigation.internal.ni.b_2 locationRequest, PendingIntent intent, az_2 accountInfo) throws RemoteException;

    void a(aq_2 request, az_2 accountInfo) throws RemoteException;

    void a(c_2 request) throws RemoteException;

    @Deprecated
    void a(au_2 request) throws RemoteException;
}
