/*
 * Sending side of the location callback binder interface, paired with LocationCallbackStub:
 * availability goes as code 1, a result as code 2 and flush completion as code 3 with no payload.
 * Each code must match the stub's dispatch, or events are refused or read as the wrong type.
 */
package com.google.android.libraries.navigation.internal.location5;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.aidl.BinderProxy;
import com.google.android.libraries.navigation.internal.aidl.ParcelUtils;

public final class LocationCallbackProxy extends BinderProxy implements LocationCallback {
    public LocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationCallback");
    }

    @Override // com.google.android.libraries.navigation.internal.location5.LocationCallback
    public final void onLocationResult(LocationUpdate locationResult) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeParcelable(parcel, locationResult);
        sendTransaction(2, parcel);
    }

    @Override // com.google.android.libraries.navigation.internal.location5.LocationCallback
    public final void onLocationAvailability(LocationAvailabilityUpdate locationAvailability) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeParcelable(parcel, locationAvailability);
        sendTransaction(1, parcel);
    }

    @Override // com.google.android.libraries.navigation.internal.location5.LocationCallback
    public final void onFlushComplete() throws RemoteException {
        sendTransaction(3, obtainParcel());
    }
}
