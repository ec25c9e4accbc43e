/*
 * Classifies a screen configuration as narrow, wide, or one of two legacy tablet layouts. The
 * legacy tablet test c and the a(Context) test both use smallest width at or above 600dp, each
 * cached on first use in f or g. The feature check a() decides which of the two may return true:
 * when a() is on, c reports false, and when it is off, a(Context) reports false.
 */
package com.google.android.libraries.navigation.internal.hk;

import android.content.Context;
import android.content.res.Configuration;

public enum ad_2 {
  NARROW(false, false, false),
  WIDE(false, true, true),
  @Deprecated LEGACY_TABLET_PORTRAIT(true, false, true),
  @Deprecated LEGACY_TABLET_LANDSCAPE(true, true, true);

  private static Boolean f;
  private static Boolean g;
  private static ad_2 h_3 = null;

  private final boolean j;
  public final boolean a;
  private final boolean k;

  ad_2(boolean legacy, boolean wide, boolean landscapeCapable) {
    this.j = legacy;
    this.a = wide;
    this.k = landscapeCapable;
  }

  /**
   * Example: with the tablet test true, a 960x600dp screen gives LEGACY_TABLET_LANDSCAPE; on a
   * non-tablet, a 700dp-wide screen gives WIDE and a 400dp-wide one gives NARROW.
   */
  public static ad_2 a(Configuration configuration) {
    if (c(configuration)) {
      if (b(configuration)) {
        return LEGACY_TABLET_LANDSCAPE;
      } else {
        return LEGACY_TABLET_PORTRAIT;
      }
    } else if (d(configuration)) {
      return WIDE;
    } else {
      return NARROW;
    }
  }

  private static boolean b(Configuration configuration) {
    // A square screen counts as portrait, because equal sides fail the strict comparison.
    return configuration.screenWidthDp > configuration.screenHeightDp;
  }

  // The result is computed once and cached for the rest of the process.
  private static boolean c(Configuration configuration) {
    if (a()) {
      return false;
    }

    // The value from the first configuration seen is kept, so later configurations don't change
    // it. op.h.a() returning true forces it to false.
    if (f == null) {
      f = !com.google.android.libraries.navigation.internal.op.h.a()
          && configuration.smallestScreenWidthDp >= 600;
    }

    return f;
  }

  public static boolean b(Context context) {
    return c(context.getResources().getConfiguration());
  }

  public static boolean a(Context context) {
    Configuration configuration = context.getResources().getConfiguration();

    if (!a()) {
      return false;
    }

    if (g == null) {
      g = configuration.smallestScreenWidthDp >= 600;
    }

    return g;
  }

  /**
   * True only when hs.b_2.a() holds, hs.b_2 returns a non-null aa_2.a_2, and that supplier's aa_2
   * reports true; otherwise false.
   */
  private static boolean a() {
    boolean isFeatureEnabled = false;
    if (com.google.android.libraries.navigation.internal.hs.b_2.a()) {
      aa_2.a_2 supplier =
          com.google.android.libraries.navigation.internal.hs.b_2.a(aa_2.a_2.class);
      if (supplier != null) {
        aa_2 chargingState = supplier.u_();
        if (chargingState.a()) {
          isFeatureEnabled = true;
        }
      }
    }

    return isFeatureEnabled;
  }

  /**
   * Returns true if the screen is at least 600dp wide and should be considered a wide screen, and
   * false if it should be treated as a narrow screen.
   */
  @Deprecated
  private static boolean d(Configuration configuration) {
    return configuration.screenWidthDp >= 600;
  }
}
