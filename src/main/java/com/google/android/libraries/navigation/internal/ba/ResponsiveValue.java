package com.google.android.libraries.navigation.internal.ba;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aak.ap_2;
import com.google.android.libraries.navigation.internal.connectivity.aa_2;
import com.google.android.libraries.navigation.internal.hs.b_2;
import com.google.android.libraries.navigation.internal.resources2.ae;

import java.util.Arrays;

/**
 * Convenience class simplifying implementations of {@link ae}, particularly for responsive
 * settings.
 *
 * @param <T> a type of inner value
 */
public class ResponsiveValue<T> implements ae {

  /**
   * Mobile portrait.
   */
  private final T mobilePortrait;

  /**
   * Mobile landscape.
   */
  private final T mobileLandscape;

  /**
   * Tablet portrait.
   */
  private final T tabletPortrait;

  /**
   * Tablet landscape.
   */
  private final T tabletLandscape;

  /**
   * Creates a value from the four variants.
   *
   * @param mobilePortrait mobile portrait
   * @param mobileLandscape mobile landscape
   * @param tabletPortrait tablet portrait
   * @param tabletLandscape tablet landscape
   */
  protected ResponsiveValue(
      T mobilePortrait, T mobileLandscape, T tabletPortrait, T tabletLandscape) {
    this.mobilePortrait = mobilePortrait;
    this.mobileLandscape = mobileLandscape;
    this.tabletPortrait = tabletPortrait;
    this.tabletLandscape = tabletLandscape;
  }

  /**
   * @return {@code true} when the registered service reports its flag as set; tablet values are
   *     then not used.
   */
  private static boolean isEnhancedEnabled() {
    // The service is only looked up when b_2.a() holds. A missing provider or a false state both
    // yield false, which keeps the tablet values in use.
    if (b_2.a()) {
      aa_2.a_2 stateProvider = b_2.a(aa_2.a_2.class);
      if (stateProvider != null && stateProvider.u_().a()) {
        return true;
      }
    }
    return false;
  }

  /**
   * Selects the object based on device type and screen orientation.
   */
  protected final T select(Context displayConfiguration) {
    // Orientation is read once and used for both the tablet and the mobile choice.
    boolean isOrientationPortrait =
        com.google.android.libraries.navigation.internal.ok.ae.b(displayConfiguration);

    // Return portrait or landscape values for tablet layouts
    if (!isEnhancedEnabled()
        && com.google.android.libraries.navigation.internal.ok.ae.c(displayConfiguration)) {
      // Tablet variants are used only when isEnhancedEnabled() is false and ok.ae.c holds for the
      // context. In every other case the mobile variants below apply.
      if (isOrientationPortrait) {
        return tabletPortrait;
      } else {
        return tabletLandscape;
      }
    }

    // Return portrait or landscape values for mobile layouts
    if (isOrientationPortrait) {
      return mobilePortrait;
    } else {
      return mobileLandscape;
    }
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    // The check is instanceof ResponsiveValue, so two different subclasses holding equal values
    // compare equal.
    return object instanceof ResponsiveValue
        && ap_2.a(mobilePortrait, ((ResponsiveValue<?>) object).mobilePortrait)
        && ap_2.a(mobileLandscape, ((ResponsiveValue<?>) object).mobileLandscape)
        && ap_2.a(tabletPortrait, ((ResponsiveValue<?>) object).tabletPortrait)
        && ap_2.a(tabletLandscape, ((ResponsiveValue<?>) object).tabletLandscape);
  }

  @Override
  public int hashCode() {
    // The hash uses the same four fields as equals, which keeps the two consistent.
    // Arrays.hashCode counts null elements as 0.
    Object[] array = new Object[] {mobilePortrait, mobileLandscape,
        tabletPortrait, tabletLandscape};
    return Arrays.hashCode(array);
  }
}
