/*
 * Exposes an ItemState's label as bindable text; ListItemLayout uses it both as the caption's text
 * and, through emptyCheck, to hide that caption view when the check is true.
 */
package com.google.android.libraries.navigation.internal.listitem;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.viewmodel.ItemState;

// Obtains the label (body text) from an ItemState.
public final class ItemLabel implements PropertyBinding<ChipItem, Object> {
  public static final ItemLabel INSTANCE = new ItemLabel();

  private ItemLabel() {}

  @Override
  public final Object get(ChipItem item) {
    // The cast requires an ItemState; the label is returned without conversion.
    return ((ItemState) item).getLabel();
  }

  @Override
  public final boolean isStatic() {
    return BindingFactory.alwaysFalse();
  }
}
