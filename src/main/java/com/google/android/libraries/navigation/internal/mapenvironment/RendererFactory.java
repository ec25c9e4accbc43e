/*
 * Supplies a MapRenderer. a() goes through provideInstance, which takes an as_2 of MapRenderer
 * from the provider and hands it to the static MapEnvironmentFactory.resolveRenderer, passing the
 * result through k_2.b. It keeps no module because resolution is static.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import com.google.android.libraries.geo.mapcore.renderer.MapRenderer;
import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;

/** A factory for the MapRenderer resolved from an optional renderer. */
public final class RendererFactory implements g_2 {
  private final a_2<as_2<MapRenderer>> provider;

  private RendererFactory(a_2<as_2<MapRenderer>> provider) {
    this.provider = provider;
  }

  @Override
  public final Object a() {
    return provideInstance();
  }

  private final MapRenderer provideInstance() {
    // The provider is queried on each call, so every request runs resolveRenderer again.
    return provideRenderer(provider.a());
  }

  public static RendererFactory create(a_2<as_2<MapRenderer>> provider) {
    return new RendererFactory(provider);
  }

  private static MapRenderer provideRenderer(
      as_2<MapRenderer> maybeProvided) {
    return k_2.b(MapEnvironmentFactory.resolveRenderer(maybeProvided));
  }
}
