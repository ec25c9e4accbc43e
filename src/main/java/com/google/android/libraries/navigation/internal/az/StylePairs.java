package com.google.android.libraries.navigation.internal.az;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.util.TypedValue;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.google.android.libraries.navigation.internal.fp.d_2;
import com.google.android.libraries.navigation.internal.resources2.a_2;
import com.google.android.libraries.navigation.internal.resources2.ad_2;
import com.google.android.libraries.navigation.internal.resources2.w_2;
import com.google.android.libraries.navigation.internal.resources3.b_2;

/**
 * Helpers for creating colors and drawables that follow the day/night theme.
 */
public final class StylePairs {

  private static boolean initialized = false;

  /**
   * Allocate a new themed drawable resource.
   *
   * @param lightId R.drawable id for light mode
   * @param nightId R.drawable id for night mode
   * @return new themed drawable resource
   */
  public static ThemeAwareDrawable themedDrawable(@DrawableRes int lightId,
      @DrawableRes int nightId) {
    return themedDrawableOf(a_2.c(lightId), a_2.c(nightId));
  }

  /**
   * Allocate a new themed drawable resource.
   *
   * @param light for day mode
   * @param dark for night mode
   * @return new themed drawable resource
   */
  public static ThemeAwareDrawable themedDrawableOf(ad_2 light, ad_2 dark) {
    return new ThemeAwareDrawable(light, dark);
  }

  /**
   * Allocate a new themed color that resolves the same resource in day and in night
   * configuration.
   *
   * @param id R.color resource
   */
  public static ColorSource themedColor(@ColorRes int id) {
    // Both variants use the same resource id, resolved in forced day and forced night
    // configuration. The resource's night-qualified value supplies the dark color.
    return new ColorSource(dayColor(id), nightColor(id));
  }

  /**
   * Allocate a new themed color resource.
   *
   * @param lightId R.color resource lightId for day mode
   * @param nightId R.color resource for night mode
   * @return new ColorSource
   */
  public static ColorSource themedColorPair(@ColorRes int lightId, @ColorRes int nightId) {
    return themedColorOf(a_2.b(lightId), a_2.b(nightId));
  }

  /**
   * Allocate a new themed color.
   *
   * @param light for day mode
   * @param dark for night mode
   * @return new themed color
   */
  public static ColorSource themedColorOf(w_2 light, w_2 dark) {
    return new ColorSource(light, dark);
  }

  /**
   * Returns the color resolved in day configuration.
   *
   * @param id R.color resource
   */
  private static w_2 dayColor(@ColorRes int id) {
    return new ModeColor(id, false);
  }

  /**
   * Returns the color resolved in night configuration.
   *
   * @param id R.color resource
   */
  private static w_2 nightColor(@ColorRes int id) {
    return new ModeColor(id, true);
  }

  /**
   * Picks the from applicable values from the theme choice based on the resolved display theme.
   *
   * @param themeChoice an object that has different values for day and night mode
   * @param context Context to resolve theme
   * @param <T> the object type to selected from
   * @return the day or night object based on the current theme
   */
  static <T> T pick(ThemeChoice<T> themeChoice, Context context) {
    // The theme is re-read from the context on each call; nothing is cached.
    if (isNightTheme(context)) {
      return themeChoice.getDark();
    } else {
      return themeChoice.getLight();
    }
  }

  /**
   * Resolves the current theme mode for the application or activity.
   *
   * @param context Context to resolve theme
   * @return the current {@link ThemeModes} value, {@link ThemeModes#MODE_AUTO} when the theme
   *     attribute is not set.
   */
  private static int resolveThemeMode(Context context) {
    TypedValue typedValue = new TypedValue();
    // With resolveRefs true, a reference is followed to its final value. The value must be 0, 1 or
    // 2, because it indexes the three-entry modes array. Any other value throws
    // ArrayIndexOutOfBoundsException.
    if (context.getTheme().resolveAttribute(b_2.a, typedValue, true)) {
      return ThemeModes.getModes()[typedValue.data];
    }

    // An unset attribute counts as automatic mode.
    return ThemeModes.MODE_AUTO;
  }

  /**
   * Indicates whether the current theme is night or not.
   *
   * @param context Context to resolve theme
   * @return {@code true} for the night mode, {@code false} for the day mode, and in automatic
   *     mode the state reported by the night mode provider.
   */
  public static boolean isNightTheme(Context context) {
    // The mode minus one is switched on. NIGHT (2) gives 1, so night. DAY (3) gives 2, so day.
    // AUTO (1) gives 0 and falls to the default.
    switch (resolveThemeMode(context) - 1) {
      case 1:
        return true;
      case 2:
        return false;
      case 3:
      default:
        // Automatic mode: ask the night mode provider.
        return isDarkMode(context);
    }
  }

  /**
   * Indicates whether the night mode provider reports night.
   *
   * @param context Context to look up the provider
   * @return true if a provider is available and reports night.
   */
  private static boolean isDarkMode(Context context) {
    com.google.android.libraries.navigation.internal.fp.a_2 manager = d_2.a(context);
    // Without a provider, the result is day.
    return manager != null ? manager.d() : false;
  }

  /**
   * Color resolved in a forced day or night configuration.
   */
  private static final class ModeColor extends w_2 {

    /**
     * Color resource ID.
     */
    @ColorRes private final int colorRes;

    /**
     * Night mode.
     */
    private final boolean night;

    /**
     * Creates a color resolved in day or night configuration.
     *
     * @param colorRes color resource ID
     * @param night night mode boolean indicator
     */
    public ModeColor(@ColorRes int colorRes, boolean night) {
      super(new Object[] {colorRes, night});
      this.colorRes = colorRes;
      this.night = night;
    }

    @Override
    public final int b(Context context) {
      // The color is resolved in a context whose night bits are forced, so it ignores the caller's
      // own night setting.
      return ContextCompat.getColor(withNightMode(context, night), colorRes);
    }

    @Override
    public final ColorStateList c(Context context) {
      return AppCompatResources.getColorStateList(withNightMode(context, night), colorRes);
    }
  }

  /**
   * Creates a new Context the "UI_MODE" set to night iff {@code night} is {@code true}.
   *
   * @param context Context to use as base
   * @param night whether the resulting context should be in night mode or not
   */
  static Context withNightMode(Context context, boolean night) {
    // Example: uiMode 0x21 (type normal, night yes) with night false gives (0x21 & ~0x30) | 0x10 =
    // 0x11. The device-type bits are kept.
    int mode = context.getResources().getConfiguration().uiMode;
    int desiredMode = (mode & ~Configuration.UI_MODE_NIGHT_MASK)
        | (night ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
    // An unchanged mode returns the same context, so no configuration context is created.
    if (mode == desiredMode) {
      return context;
    } else {
      // Only uiMode is set on the override; every other field keeps the base context's value.
      Configuration configuration = new Configuration();
      configuration.uiMode = desiredMode;
      return context.createConfigurationContext(configuration);
    }
  }
}
