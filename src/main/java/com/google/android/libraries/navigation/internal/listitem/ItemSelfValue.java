/*
 * Passes the bound item through unchanged as an ItemState; ListItemLayout hands this binding to
 * includeLayout together with the StreetViewLayoutSpec for the trailing layout.
 */
package com.google.android.libraries.navigation.internal.listitem;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.viewmodel.ItemState;

// Binds the ItemState itself from a ChipItem.
public final class ItemSelfValue implements PropertyBinding<ChipItem, Object> {
  public static final ItemSelfValue INSTANCE = new ItemSelfValue();

  private ItemSelfValue() {}

  @Override
  public final Object get(ChipItem item) {
    // The cast returns the same object; its only effect is to throw ClassCastException when the
    // item is not an ItemState.
    return (ItemState) item;
  }

  @Override
  public final boolean isStatic() {
    return BindingFactory.alwaysFalse();
  }
}
