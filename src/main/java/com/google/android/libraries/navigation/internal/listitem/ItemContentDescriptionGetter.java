/*
 * Stateless singleton binding that ItemLayout uses for the clickable group's content description,
 * read from dk.a_2.d().
 */
package com.google.android.libraries.navigation.internal.listitem;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class ItemContentDescriptionGetter implements cz_2 {
  public static final ItemContentDescriptionGetter INSTANCE = new ItemContentDescriptionGetter();

  private ItemContentDescriptionGetter() {
  }

  @Override
  public final boolean a() {
    // Delegates to dc_2.a(), as ItemClickGetter, ItemLabelGetter and ItemTextGetter also do.
    return dc_2.a();
  }

  @Override
  public final Object a(cq_2 item) {
    // Items that are not dk.a_2 make the cast throw ClassCastException.
    return ((com.google.android.libraries.navigation.internal.dk.a_2) item).d();
  }
}
