/*
 * Binder interface with two callbacks, one taking an e_2 result, one taking nothing.
 */
package com.google.android.libraries.navigation.internal.nj;

import android.os.IInterface;
import android.os.RemoteException;

public interface g_2 extends IInterface {
    void a(e_2 result) throws RemoteException;

    void a() throws RemoteException;
}
