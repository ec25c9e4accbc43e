/*
 * Exposes route-card and button settings read from two lazily supplied messages, RouteCardLayout
 * and ButtonOptions. Each getter calls get() on its Lazy every time, so values come from whatever
 * the Lazy yields. The messages can come from fixed defaults, from a SettingsSource or from
 * injected Lazy values, and every constructor ends in the package-private one.
 */
package com.google.android.libraries.navigation.internal.db;

import com.google.android.libraries.navigation.internal.aak.Suppliers;
import com.google.android.libraries.navigation.internal.messages6.ButtonOptions;
import com.google.android.libraries.navigation.internal.messages6.RouteCardLayout;
import com.google.android.libraries.navigation.internal.aig.Lazy;
import com.google.android.libraries.navigation.internal.hq.ProviderUtil;
import com.google.android.libraries.navigation.internal.navstate2.SettingsSource;

@Deprecated
public final class LegacyNavSettings {
  private final Lazy<RouteCardLayout> settingsProvider;
  private final Lazy<ButtonOptions> optionsProvider;

  public final long getTimeoutMillis() {
    return ((ButtonOptions) optionsProvider.get()).timeoutMillis;
  }

  public final boolean isRouteCardLayoutEnabled() {
    if (((RouteCardLayout) settingsProvider.get()).enabled) {
      return true;
    }
    return false;
  }

  public final boolean isButtonEnabled() {
    return ((ButtonOptions) optionsProvider.get()).enabled;
  }

  public final boolean isButtonVisible() {
    return ((ButtonOptions) optionsProvider.get()).visible;
  }

  public final boolean isButtonHighlighted() {
    return ((ButtonOptions) optionsProvider.get()).highlighted;
  }

  /**
   * Builds both default builders once and wraps the results as constant suppliers, so the getters
   * see fixed values.
   */
  private LegacyNavSettings(DefaultSettingsProtos proto) {
    this(ProviderUtil.of(Suppliers.ofInstance((RouteCardLayout) proto.settings.build())), 
    ProviderUtil.of(Suppliers.ofInstance((ButtonOptions) proto.options.build())));
  }

  /**
   * Hands over the source's two getters as suppliers, not their current values.
   */
  public LegacyNavSettings(SettingsSource settingsSource) {
    this(ProviderUtil.of(settingsSource::getRouteCardLayout),
        ProviderUtil.of(() -> settingsSource.getButtonOptions()));
  }

  LegacyNavSettings(
      Lazy<RouteCardLayout> settingsProvider,
      Lazy<ButtonOptions> optionsProvider) {
    this.settingsProvider = settingsProvider;
    this.optionsProvider = optionsProvider;
  }

  public LegacyNavSettings() {
    this(new DefaultSettingsProtos());
  }
}
