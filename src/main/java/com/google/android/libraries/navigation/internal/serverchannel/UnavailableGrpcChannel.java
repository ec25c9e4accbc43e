package com.google.android.libraries.navigation.internal.serverchannel;

import com.google.android.libraries.navigation.internal.ain.cd_2;

import java.io.IOException;

/** A {@link ServerChannel} whose methods always throw {@link NoSuchMethodError}. */
public final class UnavailableGrpcChannel implements ServerChannel {

  /** Creates a new UnavailableGrpcChannel. */
  public UnavailableGrpcChannel() {}

  @Override
  public final cd_2 createGrpcChannel() throws IOException {
    // NoSuchMethodError is an Error, so handlers catching IOException or Exception let it through.
    throw new NoSuchMethodError();
  }

  @Override
  public final void close() {
    throw new NoSuchMethodError();
  }
}
