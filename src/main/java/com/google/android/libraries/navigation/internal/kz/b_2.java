/*
 * Static helpers for the chip. One assembles a fixed six-entry attribute array for the chip's
 * view. The others wrap bindings so that a Boolean condition, evaluated for each item and context
 * whenever the binding is resolved, swaps in a replacement value. b is the null-tolerant form of
 * the icon wrapper.
 */
package com.google.android.libraries.navigation.internal.kz;

import com.google.android.libraries.navigation.internal.bindings.az_2;
import com.google.android.libraries.navigation.internal.bindings.br_2;
import com.google.android.libraries.navigation.internal.bindings.cb_2;
import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;
import com.google.android.libraries.navigation.internal.oo.h;
import com.google.android.libraries.navigation.internal.ot.ac_2;
import com.google.android.libraries.navigation.internal.ot.ad_2;
import com.google.android.libraries.navigation.internal.ot.w_2;
import com.google.android.libraries.navigation.internal.ot.y_2;

final class b_2 {

  /**
   * Slots are filled in a fixed order: clickability from isClickable, width, height, gravity,
   * elevation, and then the ripple attribute built from rippleColor. The whole array is handed to
   * ok.j_2.e as one group.
   */
  static <T extends cq_2> h<T> a(
      w_2 rippleColor, br_2<T, Boolean> isClickable, boolean hasElevation) {
    com.google.android.libraries.navigation.internal.oo.k_2[] chipAttributes =
        new com.google.android.libraries.navigation.internal.oo.k_2[6];
    chipAttributes[0] = az_2.b(dc_2.a(isClickable));
    // -2 is WRAP_CONTENT, 17 is Gravity.CENTER.
    Integer wrapContent = -2;
    chipAttributes[1] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_WIDTH, wrapContent);
    chipAttributes[2] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_HEIGHT, wrapContent);
    Integer center = 17;
    chipAttributes[3] = cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.LAYOUT_GRAVITY, center);
    com.google.android.libraries.navigation.internal.oo.k_2 elevationAttribute;
    // Elevation 3.0 is set only when hasElevation is true; otherwise n_2.a() keeps slot 4 filled,
    // so no entry is left null.
    if (hasElevation) {
      com.google.android.libraries.navigation.internal.ot.b_2 elevation =
          com.google.android.libraries.navigation.internal.ot.b_2.a(3.0);
      elevationAttribute =
          cb_2.a(com.google.android.libraries.navigation.internal.ok.c_2.ELEVATION, elevation);
    } else {
      elevationAttribute = com.google.android.libraries.navigation.internal.oo.n_2.a();
    }
    chipAttributes[4] = elevationAttribute;
    chipAttributes[5] = com.google.android.libraries.navigation.internal.lb.a_2.a(rippleColor);
    return com.google.android.libraries.navigation.internal.ok.j_2.e(chipAttributes);
  }

  static <T extends cq_2> br_2<T, ad_2> b(
      br_2<T, ad_2> icon,
      br_2<T, Boolean> condition) {
    // Returns null rather than a wrapper when icon is null, so a missing icon stays missing.
    return icon != null ? a(icon, condition) : null;
  }

  static <T extends cq_2> br_2<T, w_2> a(
      w_2 color,
      br_2<T, Boolean> condition) {
    // The condition is evaluated at resolve time for each item; when it is true the binding yields
    // y_2.a(0) in place of color. A null Boolean from the condition would throw
    // NullPointerException on unboxing.
    return (chipItem, context) -> {
      if (condition.a(chipItem, context).booleanValue()) {
        return y_2.a(0);
      }
      return color;
    };
  }

  static <T extends cq_2> br_2<T, ad_2> a(
      br_2<T, ad_2> icon,
      br_2<T, Boolean> condition) {
    // When the condition is true, this returns ac_2.a() without calling icon; otherwise it
    // delegates to icon with the same item and context.
    return (chipItem, context) -> {
      if (condition.a(chipItem, context).booleanValue()) {
        return ac_2.a();
      }
      return icon.a(chipItem, context);
    };
  }
}
