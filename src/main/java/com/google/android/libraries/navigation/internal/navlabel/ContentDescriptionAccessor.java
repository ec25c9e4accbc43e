/*
 * Binding that reads a NavLabelState's content description; NavLabelDescriptor binds its single
 * instance to the label container's CONTENT_DESCRIPTION property.
 */
package com.google.android.libraries.navigation.internal.navlabel;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.labelstate.NavLabelState;

/**
 * Reads the content description from a {@link NavLabelState}.
 */
public final class ContentDescriptionAccessor implements PropertyBinding {
  @Override
  public final Object get(ChipItem item) {
    // The cast throws ClassCastException when the bound item is not a NavLabelState.
    NavLabelState label = (NavLabelState) item;
    return label.getContentDescription();
  }

  /** The singleton instance. */
  public static final ContentDescriptionAccessor INSTANCE = new ContentDescriptionAccessor();

  /**
   * The private constructor leaves INSTANCE as the only instance.
   */
  private ContentDescriptionAccessor() {}

  @Override
  public final boolean isStatic() {
    return BindingFactory.alwaysFalse();
  }
}
