package com.google.android.libraries.navigation.internal.xb;

/** Holds the shared {@link NullValueProvider} instance. */
public final class NullValueHolder {
  /**
   * One stateless instance shared by every user.
   */
  public static final NullValueProvider NULL_VALUE_PROVIDER = new NullValueProvider();
}
