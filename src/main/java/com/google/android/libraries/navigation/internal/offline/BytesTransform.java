package com.google.android.libraries.navigation.internal.offline;

/** Turns request bytes into response bytes. */
interface BytesTransform {
  /**
   * Implementations may ignore either argument.
   */
  public byte[] transform(byte[] request, byte[] directions);
}
