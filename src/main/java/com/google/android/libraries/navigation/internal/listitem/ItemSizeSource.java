/*
 * Chooses the height of an item's root view from its collapsed flag; ListItemLayout binds the
 * result to LAYOUT_HEIGHT.
 */
package com.google.android.libraries.navigation.internal.listitem;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.dimensions.DimensionValue;
import com.google.android.libraries.navigation.internal.viewmodel.ItemState;

// Obtains the size source (wrap content or 0) from an ItemState.
public final class ItemSizeSource implements PropertyBinding<ChipItem, Object> {
  public static final ItemSizeSource INSTANCE = new ItemSizeSource();

  private ItemSizeSource() {}

  @Override
  public final Object get(ChipItem item) {
    // A collapsed item yields DimensionValue.of(0.0), a zero height; any other item yields -2,
    // Android's ViewGroup.LayoutParams.WRAP_CONTENT, boxed as an Integer, so the returned Object's
    // type differs between the two branches.
    return ((ItemState) item).isCollapsed() ? DimensionValue.of(0.0) : -2;
  }

  @Override
  public final boolean isStatic() {
    return BindingFactory.alwaysFalse();
  }
}
