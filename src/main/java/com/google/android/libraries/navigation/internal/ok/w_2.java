/*
 * Builds five shared sans-serif Typeface constants when the class loads; style 0 is normal and
 * style 1 is bold.
 */
package com.google.android.libraries.navigation.internal.ok;

import android.graphics.Typeface;

/** Standard typefaces. */
public final class w_2 {
  public static final Typeface a = Typeface.create("sans-serif", 1);
  public static final Typeface b = Typeface.create("sans-serif-condensed", 0);
  public static final Typeface c = Typeface.create("sans-serif-light", 0);
  public static final Typeface d = Typeface.create("sans-serif-medium", 0);
  public static final Typeface e = Typeface.create("sans-serif", 0);

  static {
    // These three typefaces, in the thin, italic (2) and bold-italic (3) styles, are created at
    // class load and their results discarded.
    Typeface.create("sans-serif-thin", 0);
    Typeface.create("sans-serif", 2);
    Typeface.create("sans-serif", 3);
  }
}
