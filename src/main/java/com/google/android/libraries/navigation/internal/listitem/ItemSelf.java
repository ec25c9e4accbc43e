/*
 * Exposes, as a bindable property, the value RowLayout.access$19300 yields for an ItemState,
 * leaving the computation entirely to RowLayout.
 */
package com.google.android.libraries.navigation.internal.listitem;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.viewmodel.ItemState;

// Obtains the item value that RowLayout provides for an ItemState.
public final class ItemSelf implements PropertyBinding<ChipItem, Object> {
  public static final ItemSelf INSTANCE = new ItemSelf();

  private ItemSelf() {}

  @Override
  public final Object get(ChipItem item) {
    // The cast runs before the call, so RowLayout.access$19300 only ever receives an ItemState;
    // any other ChipItem throws ClassCastException first.
    return RowLayout.access$19300((ItemState) item);
  }

  @Override
  public final boolean isStatic() {
    return BindingFactory.alwaysFalse();
  }
}
