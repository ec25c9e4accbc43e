/*
 * Singleton binding that picks the image source for ItemLayout's 24.0-sized image view from the
 * item's c() flag.
 */
package com.google.android.libraries.navigation.internal.listitem;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class ItemLabelGetter implements cz_2 {

  public static final ItemLabelGetter INSTANCE = new ItemLabelGetter();

  private ItemLabelGetter() {
  }

  @Override
  public final boolean a() {
    return dc_2.a();
  }

  @Override
  public final Object a(cq_2 item) {
    // The cast throws ClassCastException for items of any other type.
    com.google.android.libraries.navigation.internal.dk.a_2 itemLabel =
        (com.google.android.libraries.navigation.internal.dk.a_2) item;
    // When c() is true the q.c_2.u resource is used, otherwise q.c_2.v; both are paired with the
    // same am.a_2.l() value through ot.a_2.a, so only the resource changes.
    if (itemLabel.c()) {
      return com.google.android.libraries.navigation.internal.ot.a_2.a(
          com.google.android.libraries.navigation.internal.q.c_2.u,
          com.google.android.libraries.navigation.internal.am.a_2.l());
    } else {
      return com.google.android.libraries.navigation.internal.ot.a_2.a(
          com.google.android.libraries.navigation.internal.q.c_2.v,
          com.google.android.libraries.navigation.internal.am.a_2.l());
    }
  }
}
