package com.google.android.libraries.navigation.internal.ok;

/**
 * A binding that stores an internal binding evaluating a boolean value. The return value is
 * {@code View.INVISIBLE} when it is true and {@code View.VISIBLE} otherwise.
 */
public final class i_2 implements cz_2 {
  private cz_2 a;

  public i_2(cz_2 binding) {
    this.a = binding;
  }

  @Override
  public final Object a(cq_2 item) {
    // Throws when the inner value is null or not a Boolean; 4 is View.INVISIBLE and 0 is
    // View.VISIBLE.
    return ((Boolean)
            a.a(item)).booleanValue()
        ? 4
        : 0;
  }

  @Override
  public final boolean a() {
    return dc_2.a();
  }

}
