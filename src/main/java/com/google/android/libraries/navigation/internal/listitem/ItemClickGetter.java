/*
 * Stateless singleton binding that yields an item's click value by casting the item to dk.a_2 and
 * calling b().
 */
package com.google.android.libraries.navigation.internal.listitem;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class ItemClickGetter implements cz_2 {
  public static final ItemClickGetter INSTANCE = new ItemClickGetter();

  private ItemClickGetter() {}

  @Override
  public final boolean a() {
    return dc_2.a();
  }

  @Override
  public final Object a(cq_2 item) {
    // Throws ClassCastException for any item that is not a dk.a_2.
    return ((com.google.android.libraries.navigation.internal.dk.a_2) item).b();
  }
}
