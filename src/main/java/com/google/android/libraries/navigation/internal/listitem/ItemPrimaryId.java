/*
 * Exposes whether an ItemState is clickable; ListItemLayout binds it to the CLICKABLE attribute of
 * the root view, next to the ON_CLICK action created from ClickAction::onClick.
 */
package com.google.android.libraries.navigation.internal.listitem;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.viewmodel.ItemState;

// Obtains whether an ItemState is clickable.
public final class ItemPrimaryId implements PropertyBinding<ChipItem, Object> {
  public static final ItemPrimaryId INSTANCE = new ItemPrimaryId();

  private ItemPrimaryId() {}

  @Override
  public final Object get(ChipItem item) {
    // The boolean is boxed; a ChipItem that is not an ItemState fails the cast.
    return ((ItemState) item).isClickable();
  }

  @Override
  public final boolean isStatic() {
    return BindingFactory.alwaysFalse();
  }
}
