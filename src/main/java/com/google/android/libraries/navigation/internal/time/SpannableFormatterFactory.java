/*
 * Builds a new SpannableFormatter on each call to a(), asking the held provider for Resources at
 * that moment rather than when the factory is made.
 */
package com.google.android.libraries.navigation.internal.time;

import android.content.res.Resources;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.providers2.a_2;

public final class SpannableFormatterFactory implements g_2 {
  private final a_2<Resources> resourcesProvider;

  /**
   * Private, so instances come only from fromProvider.
   */
  private SpannableFormatterFactory(a_2<Resources> resourcesProvider) {
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Object a() {
    return createFormatter();
  }

  private SpannableFormatter createFormatter() {
    return create(resourcesProvider.a());
  }

  private static SpannableFormatter create(Resources resources) {
    return new SpannableFormatter(resources);
  }

  public static SpannableFormatterFactory fromProvider(a_2<Resources> resourcesProvider) {
    return new SpannableFormatterFactory(resourcesProvider);
  }
}
