/*
 * Produces a new ManeuverCardFormatter on each create() call from four injected providers. At that
 * moment it resolves the application, the header provider and the clock, while the distance
 * formatter is handed over as a wrapped provider.
 */
package com.google.android.libraries.navigation.internal.maneuvercard;

import android.app.Application;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.factory.Providers;
import com.google.android.libraries.navigation.internal.format.DistanceFormatter;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.instructions.HeaderIconProvider;
import com.google.android.libraries.navigation.internal.lazy.DataProvider;

public final class ManeuverCardFormatterFactory implements Factory {
  private final Provider2<Application> application;
  private final Provider2<DistanceFormatter> settings;
  private final Provider2<HeaderIconProvider>
      textRenderer;
  private final Provider2<Clock> stepInfo;

  /**
   * Private; instances come from fromProviders, which stores the providers without calling them or
   * checking them for null.
   */
  private ManeuverCardFormatterFactory(
      Provider2<Application> application,
      Provider2<DistanceFormatter> settings,
      Provider2<HeaderIconProvider>
          textRenderer,
      Provider2<Clock> stepInfo) {
    this.application = application;
    this.settings = settings;
    this.textRenderer = textRenderer;
    this.stepInfo = stepInfo;
  }

  private static ManeuverCardFormatter newInstance(
      Application application,
      DataProvider<DistanceFormatter> settings,
      HeaderIconProvider textRenderer,
      Clock stepInfo) {
    return new ManeuverCardFormatter(application, settings, textRenderer, stepInfo);
  }

  public static ManeuverCardFormatterFactory fromProviders(
      Provider2<Application> application,
      Provider2<DistanceFormatter> settings,
      Provider2<HeaderIconProvider>
          textRenderer,
      Provider2<Clock> stepInfo) {
    return new ManeuverCardFormatterFactory(application, settings, textRenderer, stepInfo);
  }

  /**
   * Returns Object because the Factory interface requires it, so callers must cast the result to
   * ManeuverCardFormatter.
   */
  @Override
  public final Object create() {
    return createFormatter();
  }

  private final ManeuverCardFormatter createFormatter() {
    // Every get() happens here, so each formatter receives the providers' current instances.
    // settings is wrapped by Providers.wrap into the DataProvider the formatter expects instead of
    // being resolved.
    return newInstance(application.get(), Providers.wrap(settings), textRenderer.get(), stepInfo.get());
  }
}
