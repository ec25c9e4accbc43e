package com.google.android.libraries.navigation.internal.az;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.resources2.w_2;

/**
 * Color source that uses a light or a dark color depending on the current theme.
 */
public class ColorSource extends w_2 implements ThemeChoice<w_2> {

  /**
   * Light and dark color source.
   */
  public final w_2 light, dark;

  /**
   * Creates a color source that switches between the given variants.
   *
   * @param light light color source
   * @param dark dark color source
   */
  protected ColorSource(w_2 light, w_2 dark) {
    super(new Object[] {light, dark});
    this.light = av_2.a(light);
    this.dark = av_2.a(dark);
  }

  @Override
  public final Drawable a(Context context) {
    // Each accessor picks the light or dark variant afresh from its own context. Separate calls
    // can therefore land on different variants if the context's theme differs between them.
    return StylePairs.pick(this, context).a(context);
  }

  @Override
  public final int b(Context context) {
    return StylePairs.pick(this, context).b(context);
  }

  @Override
  public final ColorStateList c(Context context) {
    return StylePairs.pick(this, context).c(context);
  }

  @Override
  public final boolean c() {
    return true;
  }

  @Override
  public final w_2 getLight() {
    return light;
  }

  @Override
  public final w_2 getDark() {
    return dark;
  }
}
