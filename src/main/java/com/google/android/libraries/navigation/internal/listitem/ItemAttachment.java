/*
 * Exposes whether an ItemState's title uses the primary text style; ListItemLayout passes it to
 * ifThenElseWithCondition, which takes the primary style when it holds and the secondary style
 * otherwise.
 */
package com.google.android.libraries.navigation.internal.listitem;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.viewmodel.ItemState;

// Obtains whether the title of an ItemState uses the primary text style.
public final class ItemAttachment implements PropertyBinding<ChipItem, Object> {
  public static final ItemAttachment INSTANCE = new ItemAttachment();

  private ItemAttachment() {}

  @Override
  public final Object get(ChipItem item) {
    // The boolean is boxed into an Object; a ChipItem that is not an ItemState fails the cast.
    return ((ItemState) item).usesPrimaryTextStyle();
  }

  @Override
  public final boolean isStatic() {
    return BindingFactory.alwaysFalse();
  }
}
