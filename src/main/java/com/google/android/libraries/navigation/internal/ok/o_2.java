package com.google.android.libraries.navigation.internal.ok;

import android.content.Context;

/** A contextual field reader which stores an internal binding and returns its value. */
public final class o_2 implements br_2 {
  private cz_2 a;

  public o_2(cz_2 binding) {
    this.a = binding;
  }

  @Override
  public final Object a(cq_2 item, Context context) {
    // The context is ignored and only the item is used.
    return this.a.a(item);
  }

}
