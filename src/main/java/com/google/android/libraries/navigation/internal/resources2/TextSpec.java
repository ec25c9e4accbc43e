package com.google.android.libraries.navigation.internal.resources2;

import android.content.Context;

/** Provider of a text value at runtime. */
public interface TextSpec {

  /** Returns the current text value for the given Android context. */
  CharSequence resolveText(Context c);
}
