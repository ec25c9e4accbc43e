package com.google.android.libraries.navigation.internal.ok;

/**
 * A binding that stores an internal binding evaluating a boolean value. The return value is
 * {@code View.VISIBLE} when it is true and {@code View.INVISIBLE} otherwise.
 */
public final class t_2 implements cz_2 {
  private cz_2 a;

  public t_2(cz_2 binding) {
    this.a = binding;
  }

  @Override
  public final Object a(cq_2 item) {
    // 0 is View.VISIBLE and 4 is View.INVISIBLE; the inner value must be a non-null Boolean.
    return ((Boolean)
        this.a.a(item)).booleanValue()
        ? 0
        : 4;
  }

  @Override
  public final boolean a() {
    return dc_2.a();
  }

}
