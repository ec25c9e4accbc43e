/*
 * Supplies the TileSpec of a TileConfig. a() calls provideInstance, which calls a() on the
 * provider and returns the resulting TileConfig's getTileSpec() value through k_2.b.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.config.TileConfig;
import com.google.android.libraries.navigation.internal.styling.TileSpec;

/** A factory for the TileSpec of the provided TileConfig. */
public final class RouteFactory implements g_2 {
  private final MapEnvironmentFactory module;

  private final a_2<TileConfig> provider;

  private RouteFactory(MapEnvironmentFactory module, a_2<TileConfig> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object a() {
    return provideInstance();
  }

  private final TileSpec provideInstance() {
    return provideRoute(this.module, this.provider.a());
  }

  /**
   * create stands in for the private constructor, so callers build the factory from a module and a
   * TileConfig provider.
   */
  public static RouteFactory create(
      MapEnvironmentFactory module, a_2<TileConfig> provider) {
    return new RouteFactory(module, provider);
  }

  private static TileSpec provideRoute(
      MapEnvironmentFactory module, TileConfig spec) {
    // The tile spec is taken straight from the config; nothing is built or merged here.
    return k_2.b(spec.getTileSpec());
  }
}
