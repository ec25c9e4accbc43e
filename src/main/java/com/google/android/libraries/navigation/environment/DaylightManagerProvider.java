/*
 * Supplies a DaylightManager by asking a DaylightManagerAutoFactory to create one. The factory
 * comes from the a_2 given to create, and each a() call fetches it through that a_2 and calls its
 * create method. Nothing is cached here, so every call returns whatever the factory produces that
 * time.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.fo.DaylightManager;
import com.google.android.libraries.navigation.internal.fo.DaylightManagerAutoFactory;

public final class DaylightManagerProvider implements g_2 {
  private final a_2<DaylightManagerAutoFactory> provider;

  private DaylightManagerProvider(a_2<DaylightManagerAutoFactory> provider2) {
    this.provider = provider2;
  }

  /**
   * Private, unlike the matching helper in DayOverrideProvider, so it is reached only through a().
   */
  private static DaylightManager resolveValue(DaylightManagerAutoFactory daylightManagerAutoFactory) {
    return k_2.b(daylightManagerAutoFactory.create());
  }

  public static DaylightManagerProvider create(a_2<DaylightManagerAutoFactory> provider2) {
    return new DaylightManagerProvider(provider2);
  }

  @Override
  public final Object a() {
    return provide();
  }

  private final DaylightManager provide() {
    return resolveValue(this.provider.a());
  }
}
