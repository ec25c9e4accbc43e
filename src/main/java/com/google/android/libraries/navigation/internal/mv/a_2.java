/*
 * Binder interface with one call that passes a bt_2 telemetry request to a remote service.
 */
package com.google.android.libraries.navigation.internal.mv;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.model.bt_2;

/**
 * Client telemetry service binder interface.
 */
public interface a_2 extends IInterface {
  public void a(bt_2 telemetryRequest) throws RemoteException;
}
