/*
 * Reads the label value of a list item for property binding: get casts the item to
 * ProtoMessage.ProtoCandidate and returns getLabel(), and isStatic defers to
 * BindingFactory.alwaysFalse().
 */
package com.google.android.libraries.navigation.internal.layout;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.model.ProtoMessage;

/** Label extractor. */
public final class LabelGetter implements PropertyBinding {
  /**
   * Shared instance, built through the int constructor since the no-argument one is private.
   */
  public static final LabelGetter INSTANCE = new LabelGetter(0);

  private LabelGetter() {}

  @Override
  public final Object get(ChipItem source) {
    // Throws ClassCastException when the item is not a ProtoMessage.ProtoCandidate.
    return ((ProtoMessage.ProtoCandidate) source).getLabel();
  }

  @Override
  public final boolean isStatic() {
    return BindingFactory.alwaysFalse();
  }

  public LabelGetter(int i) {}
}
