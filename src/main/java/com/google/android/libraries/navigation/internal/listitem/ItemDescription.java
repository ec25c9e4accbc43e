/*
 * Exposes an ItemState's content description as a bindable property; ListItemLayout sets it as the
 * CONTENT_DESCRIPTION of the title text view, not of the row's root view.
 */
package com.google.android.libraries.navigation.internal.listitem;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.viewmodel.ItemState;

// Obtains the content description from an ItemState.
public final class ItemDescription implements PropertyBinding<ChipItem, Object> {
  public static final ItemDescription INSTANCE = new ItemDescription();

  private ItemDescription() {}

  @Override
  public final Object get(ChipItem item) {
    // Every bound ChipItem must be an ItemState; any other item throws ClassCastException here.
    return ((ItemState) item).getContentDescription();
  }

  @Override
  public final boolean isStatic() {
    return BindingFactory.alwaysFalse();
  }
}
