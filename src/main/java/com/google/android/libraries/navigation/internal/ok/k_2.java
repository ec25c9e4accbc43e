package com.google.android.libraries.navigation.internal.ok;

/**
 * A binding which returns {@code View.VISIBLE} if the provided condition (boolean) evaluates to
 * {@code true} (and {@code View.GONE} otherwise).
 */
public final class k_2 implements cz_2 {
  private cz_2 a;

  public k_2(cz_2 binding) {
    this.a = binding;
  }

  @Override
  public final Object a(cq_2 item) {
    // 0 is View.VISIBLE and 8 is View.GONE; the inner value must be a non-null Boolean.
    return ((Boolean)
            a.a(item)).booleanValue()
        ? 0
        : 8;
  }

  @Override
  public final boolean a() {
    return dc_2.a();
  }

}
