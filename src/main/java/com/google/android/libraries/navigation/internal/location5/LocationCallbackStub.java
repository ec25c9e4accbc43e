/*
 * Receiving side of the location callback binder interface: dispatchTransaction maps codes 1, 2
 * and 3 to the availability, result and flush callbacks that subclasses implement, matching
 * LocationCallbackProxy.
 */
package com.google.android.libraries.navigation.internal.location5;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.aidl.BinderStub;
import com.google.android.libraries.navigation.internal.aidl.ParcelUtils;

public abstract class LocationCallbackStub extends BinderStub implements LocationCallback {
    public LocationCallbackStub() {
        super("com.google.android.gms.location.ILocationCallback");
    }

    @Override // com.google.android.libraries.navigation.internal.aidl.BinderStub
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        if (i == 1) {
            LocationAvailabilityUpdate locationAvailability = ParcelUtils.readParcelable(parcel, LocationAvailabilityUpdate.CREATOR);
            ParcelUtils.enforceNoDataAvail(parcel);
            onLocationAvailability(locationAvailability);
        } else if (i == 2) {
            LocationUpdate locationResult = ParcelUtils.readParcelable(parcel, LocationUpdate.CREATOR);
            ParcelUtils.enforceNoDataAvail(parcel);
            onLocationResult(locationResult);
        } else if (i != 3) {
            return false;
        } else {
            onFlushComplete();
        }
        return true;
    }
}
