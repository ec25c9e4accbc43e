package com.google.android.libraries.navigation.internal.az;

/**
 * Class accessing available theming modes for application/activity.
 */
final class ThemeModes {

  /**
   * Automatic theme; day or night is decided at runtime.
   */
  public static final int MODE_AUTO = 1;

  /**
   * Night theme.
   */
  private static final int MODE_NIGHT = 2;

  /**
   * Day theme.
   */
  private static final int MODE_DAY = 3;

  /**
   * Theming modes.
   */
  private static final int[] modes = buildModes();

  /**
   * Returns the theming modes, indexed by the value of the theme attribute.
   */
  public static int[] getModes() {
    // A copy is returned so callers cannot change the shared table.
    return modes.clone();
  }

  /**
   * Builds modes array.
   */
  private static int[] buildModes() {
    // The position is the theme attribute value read in StylePairs.resolveThemeMode: 0 is auto, 1
    // is night, 2 is day. Reordering the entries changes what each stored value means.
    return new int[] {
        MODE_AUTO, MODE_NIGHT, MODE_DAY,
    };
  }
}
