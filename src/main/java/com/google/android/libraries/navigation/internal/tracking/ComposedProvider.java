/*
 * Factory that assembles a new ProviderBundle on every get from three stored providers: an
 * optional result, client settings and a ScheduledExecutor. The result and the executor are
 * fetched with get at assembly time. The settings provider is wrapped with Providers.lazy and
 * passed on as a DataProvider. Construction goes through the public create, because the
 * constructor is private.
 */
package com.google.android.libraries.navigation.internal.tracking;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.navlist.Providers;
import com.google.android.libraries.navigation.internal.inject.DataProvider;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.settings.ClientSettings;

public final class ComposedProvider implements Factory {
  private final Provider2<Optional<Object>> resultProvider;
  /**
   * Supplies ClientSettings and reaches the bundle only through the Providers.lazy wrapper.
   */
  private final Provider2<ClientSettings> windowSupplier;
  private final Provider2<ScheduledExecutor> executorProvider;

  private ComposedProvider(Provider2<Optional<Object>> resultProvider,
      Provider2<ClientSettings> windowSupplier,
      Provider2<ScheduledExecutor> executorProvider) {
    this.resultProvider = resultProvider;
    this.windowSupplier = windowSupplier;
    this.executorProvider = executorProvider;
  }

  /**
   * Private overload of create that differs from the public factory by its parameter types; it is
   * the only path here to the package-private ProviderBundle constructor.
   */
  private static ProviderBundle create(Optional<Object> result,
      DataProvider<ClientSettings> windowSupplier,
      ScheduledExecutor executor) {
    return new ProviderBundle(result, windowSupplier, executor);
  }

  private final ProviderBundle createBundle() {
    // Steps run in order: result, then settings wrapper, then executor. A result provider that
    // throws stops assembly before the executor provider is called.
    Optional<Object> optional = resultProvider.get();
    DataProvider<ClientSettings> dataProvider = Providers.lazy(windowSupplier);
    ScheduledExecutor scheduledExecutor = executorProvider.get();
    return create(optional, dataProvider, scheduledExecutor);
  }

  /**
   * Arguments go in order: result, settings, executor, matching the constructor.
   */
  public static ComposedProvider create(Provider2<Optional<Object>> provider,
      Provider2<ClientSettings> provider1,
      Provider2<ScheduledExecutor> provider2) {
    return new ComposedProvider(provider, provider1, provider2);
  }

  @Override
  public final Object get() {
    return createBundle();
  }
}
