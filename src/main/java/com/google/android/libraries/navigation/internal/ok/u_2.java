/*
 * Declares abstract getters for a date-change listener and three Integer values, supplied by
 * subclasses.
 */
package com.google.android.libraries.navigation.internal.ok;

import android.widget.DatePicker;

/** Attributes for a date picker. */
public abstract class u_2 {
  public abstract DatePicker.OnDateChangedListener a();

  public abstract Integer b();

  public abstract Integer c();

  public abstract Integer d();
}
