/*
 * Exposes an ItemState's title as bindable text; ListItemLayout sets it as the TEXT of the title
 * view, whose style ItemAttachment chooses.
 */
package com.google.android.libraries.navigation.internal.listitem;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.viewmodel.ItemState;

// Obtains the content title from an ItemState.
public final class ItemTitle implements PropertyBinding<ChipItem, Object> {
  public static final ItemTitle INSTANCE = new ItemTitle();

  private ItemTitle() {}

  @Override
  public final Object get(ChipItem item) {
    // The cast requires an ItemState; the title is returned as is, so any formatting comes from
    // the ItemState.
    return ((ItemState) item).getTitle();
  }

  @Override
  public final boolean isStatic() {
    return BindingFactory.alwaysFalse();
  }
}
