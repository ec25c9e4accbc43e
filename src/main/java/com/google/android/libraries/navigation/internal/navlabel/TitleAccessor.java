/*
 * Binding that reads a NavLabelState's title, which NavLabelDescriptor shows in the title block at
 * desired text size 24.
 */
package com.google.android.libraries.navigation.internal.navlabel;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.labelstate.NavLabelState;

/**
 * Reads the title text from a {@link NavLabelState}.
 */
public final class TitleAccessor implements PropertyBinding {
  @Override
  public final Object get(ChipItem item) {
    // Throws ClassCastException when the item is not a NavLabelState.
    NavLabelState label = (NavLabelState) item;
    return label.getTitle();
  }

  /** The singleton instance. */
  public static final TitleAccessor INSTANCE = new TitleAccessor();

  /**
   * Private, so INSTANCE is the only instance.
   */
  private TitleAccessor() {}

  @Override
  public final boolean isStatic() {
    return BindingFactory.alwaysFalse();
  }
}
