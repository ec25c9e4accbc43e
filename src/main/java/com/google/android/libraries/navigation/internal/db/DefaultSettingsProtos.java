/*
 * Prepares default RouteCardLayout and ButtonOptions builders for the no-argument path of
 * LegacyNavSettings. Each builder starts from its message's default instance, gets one enum number
 * written into a field, and has one bit ORed into another field. The builders stay unbuilt here;
 * LegacyNavSettings builds them.
 */
package com.google.android.libraries.navigation.internal.db;

import com.google.android.libraries.navigation.internal.messages6.ButtonOptions;
import com.google.android.libraries.navigation.internal.messages6.RouteCardLayout;

public final class DefaultSettingsProtos {
  public final RouteCardLayout.Builder settings;
  public final ButtonOptions.Builder options;

  public DefaultSettingsProtos() {
    RouteCardLayout.Builder settingsBuilder =
        (RouteCardLayout.Builder) RouteCardLayout.defaultInstance.createBuilder();
    RouteCardLayout.TripDetailsVariant tripDetailsVariant = RouteCardLayout.TripDetailsVariant.CONSISTENT;
    // Makes sure the builder holds a mutable message before its fields are written directly below.
    if (!settingsBuilder.instance.isMutable()) {
      settingsBuilder.copyOnWriteInternal();
    }
    RouteCardLayout routeCardLayout = (RouteCardLayout) settingsBuilder.instance;
    routeCardLayout.maxRows = tripDetailsVariant.number;
    routeCardLayout.width |= 64;
    this.settings = settingsBuilder;
    ButtonOptions.Builder optionsBuilder =
        (ButtonOptions.Builder) ButtonOptions.defaultInstance.createBuilder();
    ButtonOptions.ButtonTextMode buttonTextMode = ButtonOptions.ButtonTextMode.DEFAULT;
    if (!optionsBuilder.instance.isMutable()) {
      optionsBuilder.copyOnWriteInternal();
    }
    ButtonOptions buttonOptions = (ButtonOptions) optionsBuilder.instance;
    buttonOptions.maxLines = buttonTextMode.number;
    buttonOptions.flags |= 1024;
    this.options = optionsBuilder;
  }
}
