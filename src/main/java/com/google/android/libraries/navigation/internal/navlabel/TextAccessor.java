/*
 * Binding that reads a NavLabelState's subtitle, which NavLabelDescriptor shows as the top row of
 * the subtitle block at desired text size 26.
 */
package com.google.android.libraries.navigation.internal.navlabel;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.labelstate.NavLabelState;

/**
 * Reads the subtitle text from a {@link NavLabelState}.
 */
public final class TextAccessor implements PropertyBinding {
  @Override
  public final Object get(ChipItem item) {
    // Throws ClassCastException when the item is not a NavLabelState.
    NavLabelState header = (NavLabelState) item;
    return header.getSubtitle();
  }

  /** The singleton instance. */
  public static final TextAccessor INSTANCE = new TextAccessor();

  /**
   * Private, so INSTANCE is the only instance.
   */
  private TextAccessor() {}

  @Override
  public final boolean isStatic() {
    return BindingFactory.alwaysFalse();
  }
}
