package com.google.android.libraries.navigation.internal.ok;

/** A binding which produces a click listener that evaluates the stored binding for the item. */
public final class v_2 implements cz_2 {
  private cz_2 a;

  public v_2(cz_2 binding) {
    this.a = binding;
  }

  @Override
  public final Object a(cq_2 item) {
    // A new listener is created on every evaluation, capturing the item.
    return new p_2(this.a, item);
  }

  @Override
  public final boolean a() {
    return dc_2.a();
  }

}
