package com.google.android.libraries.navigation.internal.ok;

/**
 * A binding that stores an internal binding evaluating a boolean value. The return value is
 * {@code View.GONE} when it is true and {@code View.VISIBLE} otherwise.
 */
public final class r_2 implements cz_2 {
  private cz_2 a;

  public r_2(cz_2 binding) {
    this.a = binding;
  }

  @Override
  public final Object a(cq_2 item) {
    // 8 is View.GONE and 0 is View.VISIBLE; the inner value must be a non-null Boolean.
    return ((Boolean)
        this.a.a(item)).booleanValue()
        ? 8
        : 0;
  }

  @Override
  public final boolean a() {
    return dc_2.a();
  }

}
