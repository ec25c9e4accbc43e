/*
 * Creates a new SnapshotHelper on each get call. Key, options, clock and context are resolved at
 * that moment. The config provider is passed through unresolved so the helper reads config when it
 * needs it. Instances come only from create, because the constructor is private.
 */
package com.google.android.libraries.navigation.internal.healthstats;

import android.content.Context;

import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.providers2.Provider2;
import com.google.android.libraries.navigation.internal.time.Clock;

public final class SnapshotHelperFactory implements Factory {
  private final Provider2<String> keyProvider;
  private final Provider2<SnapshotOptions> optionsProvider;
  /**
   * Despite its name, supplies the Clock handed to each helper.
   */
  private final Provider2<Clock> storeProvider;
  private final Provider2<SnapshotConfig> configProvider;
  private final Provider2<Context> contextProvider;

  private SnapshotHelperFactory(
      Provider2<String> keyProvider,
      Provider2<SnapshotOptions> optionsProvider,
      Provider2<Clock> storeProvider,
      Provider2<SnapshotConfig> configProvider,
      Provider2<Context> contextProvider) {
    this.keyProvider = keyProvider;
    this.optionsProvider = optionsProvider;
    this.storeProvider = storeProvider;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
  }

  private static SnapshotHelper createHelper(
      String key,
      Object options,
      Clock clock,
      Provider2<SnapshotConfig> config,
      Context context) {
    // options arrives typed as Object and is cast to SnapshotOptions, so any other type throws
    // ClassCastException.
    return new SnapshotHelper(key, (SnapshotOptions) options, clock, config, context);
  }

  public static SnapshotHelperFactory create(
      Provider2<String> keyProvider,
      Provider2<SnapshotOptions> optionsProvider,
      Provider2<Clock> storeProvider,
      Provider2<SnapshotConfig> configProvider,
      Provider2<Context> contextProvider) {
    return new SnapshotHelperFactory(
        keyProvider, optionsProvider, storeProvider, configProvider, contextProvider);
  }

  /**
   * No caching happens here: every call builds a separate helper with freshly resolved key,
   * options, clock and context.
   */
  @Override
  public final Object get() {
    return provideHelper();
  }

  private final SnapshotHelper provideHelper() {
    return createHelper(
        keyProvider.get(),
        optionsProvider.get(),
        storeProvider.get(),
        configProvider,
        contextProvider.get());
  }
}
