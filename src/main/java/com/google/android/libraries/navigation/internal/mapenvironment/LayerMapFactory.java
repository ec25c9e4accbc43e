/*
 * Builds the map from MapType2 to layer-source handlers. a() goes through provideInstance, which
 * calls a() on the stored provider and hands the resulting LayerSource to the module's
 * buildLayerMap. The result passes through k_2.b. Only the static create makes instances.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.layout.LayerSource;
import com.google.android.libraries.navigation.internal.styling.MapType2;

import java.util.Map;

/** A factory for the layer map built from the provided LayerSource. */
public final class LayerMapFactory implements g_2 {
  private final MapEnvironmentFactory module;

  private final a_2<LayerSource> provider;

  private LayerMapFactory(MapEnvironmentFactory module, a_2<LayerSource> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object a() {
    return provideInstance();
  }

  /**
   * The map's value type is the aig package's a_2, which is a different type from the ajg a_2
   * imported for the provider field, so it needs the full name.
   */
  private final Map<MapType2, com.google.android.libraries.navigation.internal.aig.a_2<LayerSource>> provideInstance() {
    return provideLayerMap(this.module, this.provider.a());
  }

  public static LayerMapFactory create(
      MapEnvironmentFactory module, a_2<LayerSource> provider) {
    return new LayerMapFactory(module, provider);
  }

  private static Map<MapType2, com.google.android.libraries.navigation.internal.aig.a_2<LayerSource>> provideLayerMap(
      MapEnvironmentFactory module, LayerSource layerSource) {
    return k_2.b(module.buildLayerMap(layerSource));
  }
}
