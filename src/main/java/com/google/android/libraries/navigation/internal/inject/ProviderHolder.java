package com.google.android.libraries.navigation.internal.inject;

// Shared instance of the null-value factory.
final class ProviderHolder {
   /**
    * Stateless, so sharing this one instance is enough for every caller.
    */
   public static final NullValueProvider instance = new NullValueProvider();
}
