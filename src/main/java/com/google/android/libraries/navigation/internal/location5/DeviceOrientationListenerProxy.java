/*
 * Sending side of the orientation listener binder interface: writes the orientation value into a
 * parcel and sends it as transaction code 1 under the orientation listener descriptor.
 */
package com.google.android.libraries.navigation.internal.location5;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.aidl.BinderProxy;
import com.google.android.libraries.navigation.internal.aidl.ParcelUtils;

public final class DeviceOrientationListenerProxy extends BinderProxy implements EventBus2 {
    public DeviceOrientationListenerProxy(IBinder def) {
        super(def, "com.google.android.gms.location.IDeviceOrientationListener");
    }

    @Override // com.google.android.libraries.navigation.internal.location.EventBus2
    public final void onDeviceOrientationChanged(PassPointConverter eventParams) throws RemoteException {
        // The receiving side must read code 1 as an orientation change carrying one parcelable.
        Parcel parcel = obtainParcel();
        ParcelUtils.writeParcelable(parcel, eventParams);
        sendTransaction(1, parcel);
    }
}
