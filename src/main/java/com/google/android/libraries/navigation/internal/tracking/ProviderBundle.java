/*
 * Immutable grouping of an optional result, a ClientSettings DataProvider and a ScheduledExecutor.
 * ComposedProvider builds it through the package-private constructor.
 */
package com.google.android.libraries.navigation.internal.tracking;

import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.inject.DataProvider;
import com.google.android.libraries.navigation.internal.settings.ClientSettings;

public final class ProviderBundle {
  private final Optional<Object> result;
  private final DataProvider<ClientSettings> windowSupplier;
  private final ScheduledExecutor executor;
  /**
   * Each bundle creates its own lock object, which is never shared with another bundle.
   */
  private final Object lock;

  ProviderBundle(Optional<Object> result,
      DataProvider<ClientSettings> windowSupplier,
      ScheduledExecutor executor) {
    this.lock = new Object();
    this.result = result;
    this.windowSupplier = windowSupplier;
    this.executor = executor;
  }
}
