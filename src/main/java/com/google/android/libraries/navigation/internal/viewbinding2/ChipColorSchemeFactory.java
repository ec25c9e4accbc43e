package com.google.android.libraries.navigation.internal.viewbinding2;

/**
 * Schemes created here always take the themed default background and never the title-pair
 * fallback.
 */
public final class ChipColorSchemeFactory {
  // The flag is ignored; schemes are always created enabled.
  public static ChipColorScheme create(boolean enabled) {
    return new ChipColorScheme(true);
  }
}
