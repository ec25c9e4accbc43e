package com.google.android.libraries.navigation.internal.provider;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.component.Component;

/** A factory for instances of {@code LoggingComponent}. */
public final class ProviderFactory implements Factory {

  /**
   * Creates a new instance of {@code LoggingComponent}.
   */
  public static Component createComponent() {
    // Builds a new component on every call; no instance is cached here.
    return Providers2.checkProvided(new LoggingComponent());
  }

  @Override
  public final Object get() {
    // Delegates to createComponent, so each get() returns a separate instance.
    return createComponent();
  }
}
