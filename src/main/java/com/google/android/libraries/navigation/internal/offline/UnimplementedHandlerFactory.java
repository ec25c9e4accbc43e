package com.google.android.libraries.navigation.internal.offline;

/** Factory for the reroute handler used when the feature is not supported. */
public final class UnimplementedHandlerFactory
    implements com.google.android.libraries.navigation.internal.aih.g_2 {

  /**
   * A new handler is created on each call.
   */
  @Override
  public Object a() {
    return new UnimplementedRerouteHandler();
  }
}
