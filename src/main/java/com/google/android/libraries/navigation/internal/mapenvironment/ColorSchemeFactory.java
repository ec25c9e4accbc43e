/*
 * Supplies the color scheme stored in a ConfigHolder. a() delegates to provideInstance, which
 * calls a() on the stored provider and passes the result's colorScheme field through k_2.b.
 * Instances come only from the static create. provideColorScheme is public, so callers that
 * already hold a ConfigHolder can apply it directly.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.color.ColorScheme;
import com.google.android.libraries.navigation.internal.memory.ConfigHolder;

/** A factory for the ColorScheme held by the provided ConfigHolder. */
public final class ColorSchemeFactory implements g_2 {
  private final MapEnvironmentFactory module;

  private final a_2<ConfigHolder> provider;

  private ColorSchemeFactory(MapEnvironmentFactory module, a_2<ConfigHolder> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final Object a() {
    return provideInstance();
  }

  private final ColorScheme provideInstance() {
    // provider.a() is called on every request, and this factory keeps no copy of its result.
    return provideColorScheme(this.module, this.provider.a());
  }

  public static ColorSchemeFactory create(
      MapEnvironmentFactory module, a_2<ConfigHolder> provider) {
    return new ColorSchemeFactory(module, provider);
  }

  public static ColorScheme provideColorScheme(
      MapEnvironmentFactory module, ConfigHolder settings) {
    return k_2.b(settings.colorScheme);
  }
}
