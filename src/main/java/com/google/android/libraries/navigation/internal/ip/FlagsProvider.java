/*
 * Factory whose get() supplies an empty Optional of Flags, built from the shared Absent instance,
 * so dependents receive no Flags.
 */
package com.google.android.libraries.navigation.internal.ip;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.dagger.Factory;
import com.google.android.libraries.navigation.internal.dagger.Preconditions;
import com.google.android.libraries.navigation.internal.services.Flags;

public final class FlagsProvider implements Factory {
  private static Optional<Flags> createFlagsProvider() {
    // Casting through the raw Optional type lets the single Absent instance be returned under the
    // Flags type argument.
    return (Optional<Flags>) (Optional) Preconditions.b(Absent.INSTANCE);
  }

  @Override
  public final Object get() {
    return createFlagsProvider();
  }
}
