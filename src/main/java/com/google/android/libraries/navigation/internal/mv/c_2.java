/*
 * Binder proxy that marshals a bt_2 request into a parcel and sends it to a remote service as
 * transaction 1.
 */
package com.google.android.libraries.navigation.internal.mv;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.model.bt_2;

/**
 * Telemetry service proxy.
 */
public final class c_2 extends com.google.android.libraries.navigation.internal.m.b_2 implements a_2 {

  @Override
  public final void a(bt_2 telemetryRequest) throws RemoteException {
    // The parcel from g_ is written by m.d_2 and then handed to c along with the transaction code.
    Parcel parcel = g_();
    com.google.android.libraries.navigation.internal.m.d_2.a(parcel, telemetryRequest);
    c(1, parcel);
  }

  c_2(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
  }
}
