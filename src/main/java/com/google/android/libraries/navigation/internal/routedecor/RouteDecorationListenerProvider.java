/*
 * Implements RouteDecorationListenerFactory by deciding, per feature filter, whether to hand out a
 * RouteDecorationController. It holds the Android context and two data providers, for state flags
 * and unit settings, and passes them unchanged into every controller it creates. Instances are
 * made only through create(), since the constructor is private.
 */
package com.google.android.libraries.navigation.internal.routedecor;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Absent;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.decorations.DecorationFeatureFilter;
import com.google.android.libraries.navigation.internal.decorations.RouteDecorationListener;
import com.google.android.libraries.navigation.internal.decorations.RouteDecorationListenerFactory;
import com.google.android.libraries.navigation.internal.provider.DataProvider;
import com.google.android.libraries.navigation.internal.settings.StateFlags;
import com.google.android.libraries.navigation.internal.settings.UnitSettings;

public final class RouteDecorationListenerProvider implements RouteDecorationListenerFactory {
  private final Context context;
  private final DataProvider<StateFlags> stateProvider;
  private final DataProvider<UnitSettings> configProvider;

  private RouteDecorationListenerProvider(
      Context context,
      DataProvider<StateFlags> stateProvider,
      DataProvider<UnitSettings> configProvider) {
    this.context = context;
    this.stateProvider = stateProvider;
    this.configProvider = configProvider;
  }

  public static RouteDecorationListenerProvider create(
      Context context,
      DataProvider<StateFlags> stateProvider,
      DataProvider<UnitSettings> configProvider) {
    return new RouteDecorationListenerProvider(context, stateProvider, configProvider);
  }

  @Override
  public final Optional<RouteDecorationListener> listenerFor(
      DecorationFeatureFilter decorationFeatureFilter) {
    // Only the first filter type gets a listener.
    return switch (decorationFeatureFilter.type().ordinal()) {
      // Builds a new controller on every call, so two requests for this filter type get
      // independent controllers that share the same context and providers. The last argument is
      // always the absent Optional.
      case 0 ->
          Optional.of(
              new RouteDecorationController(
                  context, stateProvider, configProvider, (Optional) Absent.INSTANCE));
      // Any other ordinal yields the shared Absent instance. It is cast through the raw Optional
      // type so that one instance serves any element type.
      default -> (Optional<RouteDecorationListener>) (Optional) Absent.INSTANCE;
    };
  }
}
