/*
 * Binding that reads a NavLabelState's footnote, which NavLabelDescriptor shows as the bottom row
 * of the subtitle block at desired text size 18.
 */
package com.google.android.libraries.navigation.internal.navlabel;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.labelstate.NavLabelState;

/**
 * Reads the footnote text from a {@link NavLabelState}.
 */
public final class FootnoteAccessor implements PropertyBinding {
  @Override
  public final Object get(ChipItem item) {
    // Throws ClassCastException for an item that is not a NavLabelState.
    NavLabelState label = (NavLabelState) item;
    return label.getFootnote();
  }

  /** The singleton instance. */
  public static final FootnoteAccessor INSTANCE = new FootnoteAccessor();

  /**
   * Private, so INSTANCE is the only instance.
   */
  private FootnoteAccessor() {}

  @Override
  public final boolean isStatic() {
    return BindingFactory.alwaysFalse();
  }
}
