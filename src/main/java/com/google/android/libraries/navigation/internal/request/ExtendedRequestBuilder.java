package com.google.android.libraries.navigation.internal.request;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.settings2.Models;
import com.google.android.libraries.navigation.internal.routing.RouteRequest;
import com.google.android.libraries.navigation.internal.settings.LabelSettings;
import com.google.android.libraries.navigation.internal.actions.NavSettings;

import java.util.Objects;

/**
 * A routing request builder whose subclasses supply label settings and optional metrics.
 *
 * <p>This code is thread-safe.
 */
public abstract class ExtendedRequestBuilder extends RouteRequestBuilder {
  public ExtendedRequestBuilder(Clock clock) {
    super(clock.now());
  }

  /** Returns the metrics to add to the request, or null for none. */
  public abstract Models.Metrics getDetails();

  /** Creates the label settings for the navigation settings. */
  public abstract LabelSettings buildLabelSettings();

  @Override
  final synchronized void populate(NavSettings.NavSettingsBuilder navSettingsBuilder) {
    // The label settings are set after the parent's fields, with bit 0x4000 marking them present.
    super.populate(navSettingsBuilder);
    LabelSettings labelSettings = buildLabelSettings();
    if (!navSettingsBuilder.instance.isMutable()) {
      navSettingsBuilder.copyOnWrite();
    }
    NavSettings settings = (NavSettings) navSettingsBuilder.instance;
    Objects.requireNonNull(labelSettings);
    settings.labelSettings = labelSettings;
    settings.bitField0 |= 0x4000;
  }

  @Override
  final synchronized void populate(RouteRequest.Builder routeRequestBuilder) {
    super.populate(routeRequestBuilder);
    // Any metrics returned are added as a stage on every build; null adds nothing.
    Models.Metrics security = getDetails();
    if (security != null) {
      routeRequestBuilder.addStages(security);
    }
  }
}
