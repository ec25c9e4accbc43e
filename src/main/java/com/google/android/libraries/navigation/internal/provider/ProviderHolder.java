package com.google.android.libraries.navigation.internal.provider;

/** Holds a singleton of ProviderFactory. */
public final class ProviderHolder {
  /**
   * Created once when this class is initialized and shared by every caller.
   */
  public static final ProviderFactory providerFactory = new ProviderFactory();
}
