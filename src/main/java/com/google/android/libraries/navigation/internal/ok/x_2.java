package com.google.android.libraries.navigation.internal.ok;

/** Attributes for a text element. */
public abstract class x_2 {
  public abstract CharSequence a();

  /**
   * Integer rather than int, so these values may be null.
   */
  public abstract Integer b();

  public abstract Integer c();
}
