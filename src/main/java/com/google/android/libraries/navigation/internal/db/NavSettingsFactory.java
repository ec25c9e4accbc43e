/*
 * Factory that makes a new LegacyNavSettings from two stored providers each time get() is called.
 * The providers are kept exactly as given to of. Each get() wraps them in fresh DoubleCheck.lazy
 * wrappers and passes those to the package-private LegacyNavSettings constructor, so no Lazy is
 * shared between the settings objects it creates.
 */
package com.google.android.libraries.navigation.internal.db;

import com.google.android.libraries.navigation.internal.messages6.ButtonOptions;
import com.google.android.libraries.navigation.internal.messages6.RouteCardLayout;
import com.google.android.libraries.navigation.internal.aig.Lazy;
import com.google.android.libraries.navigation.internal.aih.DoubleCheck;
import com.google.android.libraries.navigation.internal.aih.Factory;
import com.google.android.libraries.navigation.internal.providers2.Provider;

public final class NavSettingsFactory implements Factory {
  private final Provider<RouteCardLayout> settingsProvider;
  private final Provider<ButtonOptions> optionsProvider;

  /**
   * Typed as Object by the Factory interface; the value is always a new LegacyNavSettings.
   */
  @Override
  public final Object get() {
    return createLegacySettings();
  }

  private final LegacyNavSettings createLegacySettings() {
    return newLegacySettings(DoubleCheck.lazy(this.settingsProvider), 
    DoubleCheck.lazy(this.optionsProvider));
  }

  private NavSettingsFactory(Provider<RouteCardLayout> settingsProvider, 
      Provider<ButtonOptions> optionsProvider) {
    this.settingsProvider = settingsProvider;
    this.optionsProvider = optionsProvider;
  }

  private static LegacyNavSettings newLegacySettings(
      Lazy<RouteCardLayout> settingsProvider,
      Lazy<ButtonOptions> optionsProvider) {
    return new LegacyNavSettings(settingsProvider, optionsProvider);
  }

  public static NavSettingsFactory of(Provider<RouteCardLayout> settingsProvider, 
      Provider<ButtonOptions> optionsProvider) {
    return new NavSettingsFactory(settingsProvider, optionsProvider);
  }
}
