/*
 * Binder interface for the three location callbacks, result, availability change and flush
 * completion, each able to fail with RemoteException.
 */
package com.google.android.libraries.navigation.internal.location5;

import android.os.IInterface;
import android.os.RemoteException;

public interface LocationCallback extends IInterface {
    void onLocationResult(LocationUpdate locationResult) throws RemoteException;
    void onLocationAvailability(LocationAvailabilityUpdate availability) throws RemoteException;
    void onFlushComplete() throws RemoteException;
}
