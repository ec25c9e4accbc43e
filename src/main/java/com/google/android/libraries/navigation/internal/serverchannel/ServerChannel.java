package com.google.android.libraries.navigation.internal.serverchannel;

import com.google.android.libraries.navigation.internal.ain.cd_2;

import java.io.IOException;

/**
 * Represents a possibly open channel to a server, which has all the dependencies to create gRPC
 * calls when requested.
 */
public interface ServerChannel {

  /** Retrieves the underlying gRPC channel object used by this handler. */
  public cd_2 createGrpcChannel() throws IOException;

  /** Releases any resources associated with this communication channel. */
  public void close();
}
