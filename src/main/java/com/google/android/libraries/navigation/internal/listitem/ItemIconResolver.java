/*
 * Picks a row background from an ItemState's highlight flag; ListItemLayout binds the result to
 * the BACKGROUND of the item's root view.
 */
package com.google.android.libraries.navigation.internal.listitem;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.style.Icons;
import com.google.android.libraries.navigation.internal.viewmodel.ItemState;

// Chooses the background for an ItemState.
public final class ItemIconResolver implements PropertyBinding<ChipItem, Object> {
  public static final ItemIconResolver INSTANCE = new ItemIconResolver();

  private ItemIconResolver() {}

  @Override
  public final Object get(ChipItem item) {
    // A highlighted item gets Icons.highlightedBackground and any other gets
    // Icons.defaultBackground; ListItemLayout.bindItem passes the same flag, negated, to
    // ChipLayoutSpecProvider for the sub-rows.
    return ((ItemState) item).isHighlighted() ? Icons.highlightedBackground() : Icons.defaultBackground();
  }

  @Override
  public final boolean isStatic() {
    return BindingFactory.alwaysFalse();
  }

}
