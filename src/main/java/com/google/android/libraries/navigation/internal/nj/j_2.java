/*
 * Receiving side of the same callback interface: subclasses supply the two g_2 methods. The
 * handler maps code 1 to a(e_2) after reading the result with e_2.CREATOR, maps code 2 to a(), and
 * returns false for any other code.
 */
package com.google.android.libraries.navigation.internal.nj;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class j_2 extends com.google.android.libraries.navigation.internal.m.a_2 implements g_2 {
    @Override
    protected final boolean a(int code, Parcel p, Parcel target) throws RemoteException {
        switch (code) {
            case 1:
                e_2 result = com.google.android.libraries.navigation.internal.m.d_2.a(p, e_2.CREATOR);
                com.google.android.libraries.navigation.internal.m.d_2.a(p);
                a(result);
                return true;
            case 2:
                a();
                return true;
            default:
                return false;
        }
    }

    public j_2() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }
}
