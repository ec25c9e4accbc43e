/*
 * Exposes whether an ItemState's trailing layout is visible; ListItemLayout passes it to
 * visibilityWhenTrue on the StreetViewLayoutSpec include, which exists only when includeEmptyState
 * is set.
 */
package com.google.android.libraries.navigation.internal.listitem;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.viewmodel.ItemState;

// Obtains whether the trailing layout of an ItemState is visible.
public final class ItemBadge implements PropertyBinding<ChipItem, Object> {
  public static final ItemBadge INSTANCE = new ItemBadge();

  private ItemBadge() {}

  @Override
  public final Object get(ChipItem item) {
    // The boolean is boxed; the bound item must be an ItemState or the cast throws
    // ClassCastException.
    return ((ItemState) item).isTrailingLayoutVisible();
  }

  @Override
  public final boolean isStatic() {
    return BindingFactory.alwaysFalse();
  }

}
