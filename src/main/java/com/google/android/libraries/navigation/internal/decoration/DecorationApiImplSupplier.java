/*
 * Factory that, on each get(), asks the injected provider for a DecorationCppInstance and builds a
 * DecorationApiImpl from it through DecorationApiImpl.create. The result passes through
 * Providers2.checkNotNull before it is returned.
 */
package com.google.android.libraries.navigation.internal.decoration;

import com.google.android.libraries.geo.navcore.decoration.impl.DecorationApiImpl;
import com.google.android.libraries.geo.navcore.decoration.jni.DecorationCppInstance;
import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.navlist.Providers2;
import com.google.android.libraries.navigation.internal.inject.Provider2;

public final class DecorationApiImplSupplier implements Factory {

  /**
   * Queried on every get(), so whether callers share one DecorationCppInstance depends on this
   * provider.
   */
  private final Provider2<DecorationCppInstance> provider;

  private DecorationApiImplSupplier(Provider2<DecorationCppInstance> provider) {
    this.provider = provider;
  }

  private static DecorationApiImpl createApi(DecorationCppInstance instance) {
    return Providers2.checkNotNull(DecorationApiImpl.create(instance));
  }

  /**
   * The only way to build one, since the constructor is private.
   */
  public static DecorationApiImplSupplier of(Provider2<DecorationCppInstance> provider) {
    return new DecorationApiImplSupplier(provider);
  }

  @Override
  public final Object get() {
    return provideApi();
  }

  private final DecorationApiImpl provideApi() {
    return createApi(provider.get());
  }
}
