/*
 * Supplies the DayOverride held by a DaylightManager. The DaylightManager comes from the a_2 given
 * to create, and each a() call resolves it again. The call then returns that manager's dayOverride
 * field through k_2.b, so the result is whatever the field holds at call time.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.aih.g_2;
import com.google.android.libraries.navigation.internal.aih.k_2;
import com.google.android.libraries.navigation.internal.ajg.a_2;
import com.google.android.libraries.navigation.internal.fo.DaylightManager;
import com.google.android.libraries.navigation.internal.daynight.DayOverride;

public final class DayOverrideProvider implements g_2 {
  private final a_2<DaylightManager> provider;

  private DayOverrideProvider(a_2<DaylightManager> provider2) {
    this.provider = provider2;
  }

  /**
   * Public and static, so a DaylightManager already at hand can be passed in directly, with no
   * instance of this class.
   */
  public static DayOverride provideDayOverride(DaylightManager daylightManager) {
    return k_2.b(daylightManager.dayOverride);
  }

  public static DayOverrideProvider create(a_2<DaylightManager> provider2) {
    return new DayOverrideProvider(provider2);
  }

  @Override
  public final Object a() {
    return provide();
  }

  private final DayOverride provide() {
    return provideDayOverride(this.provider.a());
  }
}
