package com.google.android.libraries.navigation.internal.ok;

import android.content.Context;

/**
 * A contextual field reader that stores an internal binding which evaluates to an iterable of
 * items, and returns a {@link bk_2.a_2} filled with them.
 */
public final class m_2 implements br_2 {
  private cz_2 a;

  public m_2(cz_2 binding) {
    this.a = binding;
  }

  @Override
  public final Object a(cq_2 item, Context context) {
    bk_2.a_2 result =
        new bk_2.a_2();
    // Throws a ClassCastException when the inner value is not an Iterable.
    result.a(
        (Iterable) this.a.a(item));
    return result;
  }

}
