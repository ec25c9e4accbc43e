/*
 * Supplies BnHolder objects on demand: each get() call asks the stored provider for a BnConfig and
 * wraps it in a new BnHolder.
 */
package com.google.android.libraries.navigation.internal.sc;

import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.ajg.Provider2;
import com.google.android.libraries.navigation.internal.pi.BnConfig;

public final class BnFactory implements Factory {
  private final Provider2<BnConfig> provider;

  private BnFactory(Provider2<BnConfig> provider) {
    this.provider = provider;
  }

  private static BnHolder wrap(BnConfig config) {
    return new BnHolder(config);
  }

  /**
   * This is the only way to build a factory, because the constructor is private.
   */
  public static BnFactory create(Provider2<BnConfig> provider) {
    return new BnFactory(provider);
  }

  @Override
  public final Object get() {
    return newHolder();
  }

  /**
   * The provider is called on every invocation, and nothing is cached here.
   */
  private final BnHolder newHolder() {
    return wrap(this.provider.get());
  }
}
