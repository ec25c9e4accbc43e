package com.google.android.libraries.navigation.internal.offline;

/** Factory which creates an empty placeholder object. */
public final class PlaceholderFactory
    implements com.google.android.libraries.navigation.internal.aih.g_2 {

  /**
   * Each call returns a new Placeholder2.
   */
  @Override
  public Object a() {
    return new Placeholder2();
  }
}
