/*
 * Exposes an ItemState's type value as a bindable property through the shared INSTANCE, which the
 * private constructor keeps as the only instance.
 */
package com.google.android.libraries.navigation.internal.listitem;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.viewmodel.ItemState;

// Obtains the type value from an ItemState.
public final class ItemTypeValue implements PropertyBinding<ChipItem, Object> {
  public static final ItemTypeValue INSTANCE = new ItemTypeValue();

  private ItemTypeValue() {}

  @Override
  public final Object get(ChipItem item) {
    // The value is returned unchanged; a ChipItem that is not an ItemState throws
    // ClassCastException at the cast.
    return ((ItemState) item).getTypeValue();
  }

  @Override
  public final boolean isStatic() {
    return BindingFactory.alwaysFalse();
  }
}
