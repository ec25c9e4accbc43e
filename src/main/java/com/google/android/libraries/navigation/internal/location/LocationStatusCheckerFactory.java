/*
 * Creates a LocationStatusChecker from Context and HardwareConfig providers. Both are resolved on
 * each get(), so every call returns a new checker. The result is typed as Object by the Factory
 * interface.
 */
package com.google.android.libraries.navigation.internal.location;

import android.content.Context;

import com.google.android.libraries.navigation.internal.config.HardwareConfig;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.provision.Factory;

public final class LocationStatusCheckerFactory implements Factory {
  private final Provider2<Context> contextProvider;
  private final Provider2<HardwareConfig> hardwareConfigProvider;

  private LocationStatusCheckerFactory(Provider2<Context> contextProvider, Provider2<HardwareConfig> hardwareConfigProvider) {
    this.contextProvider = contextProvider;
    this.hardwareConfigProvider = hardwareConfigProvider;
  }

  private static LocationStatusChecker newInstance(Context context, HardwareConfig hardwareConfig) {
    return new LocationStatusChecker(context, hardwareConfig);
  }

  public static LocationStatusCheckerFactory create(Provider2<Context> contextProvider, Provider2<HardwareConfig> hardwareConfigProvider) {
    return new LocationStatusCheckerFactory(contextProvider, hardwareConfigProvider);
  }

  @Override
  public final Object get() {
    return provide();
  }

  /**
   * The checker reads hardware availability from HardwareConfig once, at construction. A later
   * change in that config is not seen by a checker already built.
   */
  private final LocationStatusChecker provide() {
    return newInstance(this.contextProvider.get(), this.hardwareConfigProvider.get());
  }
}
