/*
 * Supplies a GlEnvironment built by MapComponentFactory.createRenderer from four dependencies.
 * Each dependency is fetched from its own provider when get() runs. The Context, MetricsSession,
 * RendererConfig and TimeProvider are read in that order and passed by position. The renderer is
 * then passed through Preconditions.checkNotNull. Nothing is cached, so each get() constructs a
 * new GlEnvironment.
 */
package com.google.android.libraries.navigation.internal.mapsingletons;

import android.content.Context;

import com.google.android.libraries.geo.mapcore.renderer.GlEnvironment;
import com.google.android.libraries.navigation.internal.navlist.Factory;
import com.google.android.libraries.navigation.internal.navlist.Preconditions;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.rendering.RendererConfig;
import com.google.android.libraries.navigation.internal.time.TimeProvider;

/** Provides an instance of {@link GlEnvironment}. */
public final class MapRendererProvider implements Factory {
  private final Provider2<Context> contextProvider;
  /**
   * Yields the MetricsSession that createRenderer receives as metricsConfig.
   */
  private final Provider2<MetricsSession> dataProvider;
  private final Provider2<RendererConfig> configProvider;
  /**
   * Yields the TimeProvider whose current method createRenderer hands to the renderer as a
   * function.
   */
  private final Provider2<TimeProvider> settingsProvider;

  private MapRendererProvider(
      Provider2<Context> contextProvider,
      Provider2<MetricsSession> dataProvider,
      Provider2<RendererConfig> configProvider,
      Provider2<TimeProvider> settingsProvider) {
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final Object get() {
    return provideRendererInstance();
  }

  private GlEnvironment provideRendererInstance() {
    return provideRenderer(
        contextProvider.get(),
        dataProvider.get(),
        configProvider.get(),
        settingsProvider.get());
  }

  private static GlEnvironment provideRenderer(
      Context context,
      MetricsSession metricsConfig,
      RendererConfig rendererConfig,
      TimeProvider timeProvider) {
    return Preconditions.checkNotNull(
        MapComponentFactory.createRenderer(context, metricsConfig, rendererConfig, timeProvider));
  }

  /**
   * Each Provider2 has a distinct type argument, so passing the four providers in the wrong order
   * fails to compile rather than miswiring the renderer.
   */
  public static MapRendererProvider create(
      Provider2<Context> contextProvider,
      Provider2<MetricsSession> dataProvider,
      Provider2<RendererConfig> configProvider,
      Provider2<TimeProvider> settingsProvider) {
    return new MapRendererProvider(
        contextProvider,
        dataProvider,
        configProvider,
        settingsProvider);
  }
}
