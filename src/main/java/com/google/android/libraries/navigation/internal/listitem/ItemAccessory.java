/*
 * Exposes an ItemState's icon as a bindable property; ListItemLayout binds it to the SRC of the
 * leading 24-by-24 icon image view.
 */
package com.google.android.libraries.navigation.internal.listitem;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.viewmodel.ItemState;

// Obtains the leading icon from an ItemState.
public final class ItemAccessory implements PropertyBinding<ChipItem, Object> {
  public static final ItemAccessory INSTANCE = new ItemAccessory();

  private ItemAccessory() {}

  @Override
  public final Object get(ChipItem item) {
    // The cast requires the bound item to be an ItemState; any other ChipItem throws
    // ClassCastException.
    return ((ItemState) item).getIcon();
  }

  @Override
  public final boolean isStatic() {
    return BindingFactory.alwaysFalse();
  }
}
