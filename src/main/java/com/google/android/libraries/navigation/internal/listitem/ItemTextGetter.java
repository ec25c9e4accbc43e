/*
 * Stateless singleton binding that supplies the text of ItemLayout's weighted middle text view
 * from dk.a_2.e().
 */
package com.google.android.libraries.navigation.internal.listitem;

import com.google.android.libraries.navigation.internal.bindings.cq_2;
import com.google.android.libraries.navigation.internal.bindings.cz_2;
import com.google.android.libraries.navigation.internal.bindings.dc_2;

public final class ItemTextGetter implements cz_2 {

  public static final ItemTextGetter INSTANCE = new ItemTextGetter();

  private ItemTextGetter() {}

  @Override
  public final boolean a() {
    // Shares the dc_2.a() answer with the other item getters.
    return dc_2.a();
  }

  @Override
  public final Object a(cq_2 item) {
    com.google.android.libraries.navigation.internal.dk.a_2 itemInfo;
    // Any item not of type dk.a_2 makes the cast throw ClassCastException.
    itemInfo = (com.google.android.libraries.navigation.internal.dk.a_2) item;
    return itemInfo.e();
  }
}
