/*
 * Supplies AbHolder objects on demand: each get() call asks the stored provider for an AbConfig
 * and wraps it in a new AbHolder.
 */
package com.google.android.libraries.navigation.internal.sa;

import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.ajg.Provider2;
import com.google.android.libraries.navigation.internal.pi.AbConfig;

public final class AbFactory implements Factory {
  private final Provider2<AbConfig> provider;

  private AbFactory(Provider2<AbConfig> provider) {
    this.provider = provider;
  }

  private static AbHolder wrap(AbConfig abConfig) {
    return new AbHolder(abConfig);
  }

  /**
   * This is the only way to build a factory, because the constructor is private.
   */
  public static AbFactory create(Provider2<AbConfig> provider) {
    return new AbFactory(provider);
  }

  @Override
  public final Object get() {
    return newHolder();
  }

  /**
   * The provider is called on every invocation, and nothing is cached here.
   */
  private final AbHolder newHolder() {
    return wrap(this.provider.get());
  }
}
