/*
 * Exposes an item's action text as a bindable property, which the item layout in DialogLayoutSpec
 * shows as its second text line.
 */
package com.google.android.libraries.navigation.internal.navlist;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.model.ImageSourceData;

/** Reads the action text of an item. */
public final class ActionSource implements PropertyBinding {

  public static final ActionSource instance = new ActionSource();

  private ActionSource() {}

  @Override
  public Object get(ChipItem item) {
    // The cast limits this binding to ImageSourceData items, and any other ChipItem throws
    // ClassCastException.
    ImageSourceData data = (ImageSourceData) item;
    return data.getActionText();
  }

  @Override
  public boolean isStatic() {
    return BindingFactory.alwaysFalse();
  }
}
