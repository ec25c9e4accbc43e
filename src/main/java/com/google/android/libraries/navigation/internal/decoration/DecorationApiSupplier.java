/*
 * Factory that, on each get(), takes a DecorationDataSource from the injected provider and returns
 * a DecorationListenerRegistry for it. The registry is built by DecorationApiFactory and passed
 * through Providers2.checkNotNull.
 */
package com.google.android.libraries.navigation.internal.decoration;

import com.google.android.libraries.geo.navcore.decoration.impl.DecorationDataSource;
import com.google.android.libraries.navigation.internal.listeners.ListenerRegistry;
import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.navlist.Providers2;
import com.google.android.libraries.navigation.internal.inject.Provider2;

public final class DecorationApiSupplier implements Factory {

  /**
   * Read anew on every get(), so each call builds a new registry around whatever source the
   * provider returns at that moment.
   */
  private final Provider2<DecorationDataSource> provider;

  private DecorationApiSupplier(Provider2<DecorationDataSource> provider) {
    this.provider = provider;
  }

  private static ListenerRegistry createApi(DecorationDataSource source) {
    return Providers2.checkNotNull(DecorationApiFactory.createDecorationApi(source));
  }

  public static DecorationApiSupplier of(Provider2<DecorationDataSource> provider) {
    return new DecorationApiSupplier(provider);
  }

  /**
   * Typed as Object by Factory; the value comes from provideApi.
   */
  @Override
  public final Object get() {
    return provideApi();
  }

  private final ListenerRegistry provideApi() {
    return createApi(provider.get());
  }
}
