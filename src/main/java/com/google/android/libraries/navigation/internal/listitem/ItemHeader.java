/*
 * Exposes an ItemState's header as a bindable property, through the shared INSTANCE singleton that
 * the private constructor keeps as the only instance.
 */
package com.google.android.libraries.navigation.internal.listitem;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.viewmodel.ItemState;

// Obtains the header from an ItemState.
public final class ItemHeader implements PropertyBinding<ChipItem, Object> {
  public static final ItemHeader INSTANCE = new ItemHeader();

  private ItemHeader() {}

  @Override
  public final Object get(ChipItem item) {
    // Returns the header as is, with no conversion; the cast requires the bound item to be an
    // ItemState.
    return ((ItemState) item).getHeader();
  }

  @Override
  public final boolean isStatic() {
    return BindingFactory.alwaysFalse();
  }
}
