/*
 * Factory whose get() supplies an empty Optional of Dependency, built from the shared Absent
 * instance, so no Dependency is offered.
 */
package com.google.android.libraries.navigation.internal.ip;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.dagger.Factory;
import com.google.android.libraries.navigation.internal.dagger.Preconditions;
import com.google.android.libraries.navigation.internal.services.Dependency;

public final class SettingsProvider implements Factory {
  private static Optional<Dependency> createSettingsProvider() {
    // Casting through the raw Optional type lets the single Absent instance serve as an Optional
    // of Dependency.
    return (Optional<Dependency>) (Optional) Preconditions.b(Absent.INSTANCE);
  }

  @Override
  public final Object get() {
    return createSettingsProvider();
  }
}
