/*
 * Supplies an empty Optional<FlagProvider>: get delegates to provide, which takes the shared
 * Absent.INSTANCE, passes it through Providers2.checkNotNull and casts it through the raw Optional
 * type to the generic one, so every call returns that same instance.
 */
package com.google.android.libraries.navigation.internal.inject;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.flags.FlagProvider;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.Providers2;

public final class AbsentOptionalFactory implements Factory {
  private static Optional<FlagProvider> provide() {
    final Absent optionalEmpty = Absent.INSTANCE;
    return (Optional<FlagProvider>) (Optional) Providers2.checkNotNull(optionalEmpty);
  }

  @Override
  public final Object get() {
    return provide();
  }
}
