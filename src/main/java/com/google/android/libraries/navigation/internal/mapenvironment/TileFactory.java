/*
 * Chooses the TileConfig in use. a() calls provideInstance, which passes the two TileConfig
 * providers through d_2.a, keeps the NavPrefs provider as is, and hands all three to the module's
 * selectRenderer. The result goes through k_2.b. None of the providers is called here.
 * provideTileConfig is public, so callers that already hold converted handlers can use it
 * directly.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import com.google.android.libraries.navigation.internal.aih.d_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.config.TileConfig;
import com.google.android.libraries.navigation.internal.messages3.NavPrefs;

/** A factory for the TileConfig selected by MapEnvironmentFactory. */
public final class TileFactory implements g_2 {
  private final MapEnvironmentFactory module;

  private final a_2<TileConfig> firstProvider;

  private final a_2<TileConfig> secondProvider;

  private final a_2<NavPrefs> thirdProvider;

  private TileFactory(
      MapEnvironmentFactory module,
      a_2<TileConfig> firstProvider,
      a_2<TileConfig> secondProvider,
      a_2<NavPrefs> thirdProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public final Object a() {
    return provideInstance();
  }

  private final TileConfig provideInstance() {
    // d_2.a converts the first two providers to the aig a_2 type that the handler parameters
    // require. The NavPrefs provider keeps its ajg type.
    return provideTileConfig(
        this.module,
        d_2.a(this.firstProvider),
        d_2.a(this.secondProvider),
        this.thirdProvider);
  }

  /**
   * Selection happens on the module instance, so the chosen config can differ between modules
   * given the same providers.
   */
  public static TileConfig provideTileConfig(
      MapEnvironmentFactory module,
      com.google.android.libraries.navigation.internal.aig.a_2<TileConfig> firstHandler,
      com.google.android.libraries.navigation.internal.aig.a_2<TileConfig> secondHandler,
      a_2<NavPrefs> prefsProvider) {
    return k_2.b(
        module.selectRenderer(firstHandler, secondHandler, prefsProvider));
  }

  public static TileFactory create(
      MapEnvironmentFactory module,
      a_2<TileConfig> firstProvider,
      a_2<TileConfig> secondProvider,
      a_2<NavPrefs> thirdProvider) {
    return new TileFactory(module, firstProvider, secondProvider, thirdProvider);
  }
}
