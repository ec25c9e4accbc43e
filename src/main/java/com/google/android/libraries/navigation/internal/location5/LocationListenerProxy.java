/*
 * Binder proxy for the location listener descriptor; it adds no methods of its own beyond those of
 * BinderProxy.
 */
package com.google.android.libraries.navigation.internal.location5;

import android.os.IBinder;

import com.google.android.libraries.navigation.internal.aidl.BinderProxy;

public final class LocationListenerProxy extends BinderProxy implements RemoteLocationListener {
    public LocationListenerProxy(IBinder def) {
        super(def, "com.google.android.gms.location.ILocationListener");
    }
}
