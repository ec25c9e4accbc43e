package com.google.android.libraries.navigation.internal.ok;

import android.content.Context;

/** A {@link br_2} that lifts a normal {@link cz_2} into a contextual one. */
public final class l_2 implements br_2 {

  private cz_2 a;

  public l_2(cz_2 binding) {
    this.a = binding;
  }

  @Override
  public final Object a(cq_2 item, Context context) {
    // The context is ignored and only the item is used.
    return this.a.a(item);
  }

}
