package com.google.android.libraries.navigation.internal.ok;

import androidx.annotation.StringRes;

/** Bindings covering text-related properties. */
public final class dd_2 {
  /** Returns a binding that resolves the given string resource. */
  public static <V extends cq_2> cz_2<V, CharSequence> a(
      @StringRes int id) {
    // The string is resolved against a context each time the binding is read.
    return dc_2.a(new df_2(id));
  }
}
