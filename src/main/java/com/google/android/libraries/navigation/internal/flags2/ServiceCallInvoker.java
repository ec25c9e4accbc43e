/*
 * ServiceCall that stores a PhenotypeClient, a method name and a ResultConsumer. When invoked, it
 * passes them with the connected service to registerCallback.
 */
package com.google.android.libraries.navigation.internal.flags2;

import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.calls.ResultConsumer;
import com.google.android.libraries.navigation.internal.calls.ServiceCall;
import com.google.android.libraries.navigation.internal.remote.PassPointConverter;

/**
 * ServiceCall that hands the stored name and callback, together with the connected service, to
 * the PhenotypeClient.
 */
public final class ServiceCallInvoker implements ServiceCall {
  private ResultConsumer callback;
  private String methodName;
  private PhenotypeClient service;

  public ServiceCallInvoker(PhenotypeClient phenotypeClient, String m, ResultConsumer c) {
    service = phenotypeClient;
    methodName = m;
    callback = c;
  }

  @Override
  public final void invoke(Object obj, Object obj2) throws RemoteException {
    // Only the first invoke argument is used; it is cast to PassPointConverter, which throws
    // ClassCastException for other types.
    service.registerCallback(methodName, callback, (PassPointConverter) obj);
  }
}
