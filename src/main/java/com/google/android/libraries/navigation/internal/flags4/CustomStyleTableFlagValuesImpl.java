/*
 * Answers isCustomStyleTableEnabledNavSafe from a single flag; the getter calls a() on the static
 * field each time and unboxes the Boolean.
 */
package com.google.android.libraries.navigation.internal.flags4;

import com.google.android.libraries.navigation.internal.collect.ex_2;
import com.google.android.libraries.navigation.internal.yq.bf_2;
import com.google.android.libraries.navigation.internal.yq.bh_2;

public final class CustomStyleTableFlagValuesImpl implements CustomStyleTableFlagValues {

  /**
   * The name uses the Legendary__ prefix and is registered with true when this class initializes.
   */
  private static final bf_2<Boolean> customStyleTableEnabledNavSafe = new bh_2("com.google.android.gms.maps")
          .a(ex_2.a("MAPS_API", "GMM_REALTIME_COUNTERS")).a()
          .a("Legendary__custom_style_table_enabled_nav_safe", true);
  @Override
public final boolean isCustomStyleTableEnabledNavSafe() {
return customStyleTableEnabledNavSafe.a().booleanValue();
}
}
