/*
 * Shared stateless ServiceCall whose invoke casts its first argument to PassPointConverter and
 * then calls PhenotypeClient.handleServiceCall without passing that argument. The second argument
 * is ignored.
 */
package com.google.android.libraries.navigation.internal.flags2;

import android.os.RemoteException;

import com.google.android.libraries.navigation.internal.calls.ServiceCall;
import com.google.android.libraries.navigation.internal.remote.PassPointConverter;

/**
 * ServiceCall that checks the service type and then calls PhenotypeClient.handleServiceCall().
 */
public final class NoopCallback implements ServiceCall {
  public static final NoopCallback INSTANCE;

  static {
    // The int passed to the constructor is not used.
    INSTANCE = new NoopCallback(0);
  }

  private NoopCallback() {
  }

  public NoopCallback(int unused) {
  }

  @Override
  public final void invoke(Object obj, Object obj2) throws RemoteException {
    // The cast throws ClassCastException if the connected object is of any other type.
    PassPointConverter service = (PassPointConverter) obj;
    PhenotypeClient.handleServiceCall();
  }
}
