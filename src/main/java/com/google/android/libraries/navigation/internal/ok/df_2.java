package com.google.android.libraries.navigation.internal.ok;

import android.content.Context;

/**
 * A contextual field reader which looks up the value associated with a string resource.
 */
public final class df_2 implements br_2 {
  private int a;

  public df_2(int resId) {
    // Holds a string resource id.
    this.a = resId;
  }

  @Override
  public final Object a(cq_2 item, Context context) {
    // Goes through getText, so the returned CharSequence keeps any styling in the resource.
    return context.getText(this.a);
  }

}
