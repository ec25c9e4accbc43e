package com.google.android.libraries.navigation.internal.az;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.resources2.ad_2;

/**
 * Drawable source that uses a light or a dark drawable depending on the current theme.
 */
public class ThemeAwareDrawable extends ad_2 implements ThemeChoice<ad_2> {

  /**
   * Light and dark drawable.
   */
  private final ad_2 light, dark;

  /**
   * Creates a drawable source that switches between the given variants.
   *
   * @param light light drawable source
   * @param dark dark drawable source
   */
  protected ThemeAwareDrawable(ad_2 light, ad_2 dark) {
    super(new Object[] {light, dark});
    this.light = av_2.a(light);
    this.dark = av_2.a(dark);
  }

  @Override
  public final Drawable a(Context context) {
    // The variant is picked on every call, so the drawable follows the theme of the context passed
    // in rather than the one at construction.
    return StylePairs.pick(this, context).a(context);
  }

  @Override
  public final boolean c() {
    return true;
  }

  @Override
  public final ad_2 getLight() {
    return light;
  }

  @Override
  public final ad_2 getDark() {
    return dark;
  }
}
