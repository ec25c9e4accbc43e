/*
 * Reads the detail value of a list item for property binding: get casts the incoming item to
 * ProtoMessage.ProtoCandidate and returns its getDetail() result, and isStatic reports whatever
 * BindingFactory.alwaysFalse() returns.
 */
package com.google.android.libraries.navigation.internal.layout;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.model.ProtoMessage;

/** Detail extractor. */
public final class DetailGetter implements PropertyBinding {
  /**
   * Shared instance, built through the int constructor because the no-argument one is private.
   */
  public static final DetailGetter INSTANCE = new DetailGetter(0);

  private DetailGetter() {}

  @Override
  public final Object get(ChipItem source) {
    // The cast throws ClassCastException if the item is not a ProtoMessage.ProtoCandidate.
    return ((ProtoMessage.ProtoCandidate) source).getDetail();
  }

  @Override
  public final boolean isStatic() {
    return BindingFactory.alwaysFalse();
  }

  public DetailGetter(int i) {}
}
