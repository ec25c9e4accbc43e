/*
 * Exposes the no-argument CameraHelper.access$28200 as a property binding, so get returns a value
 * that the item passed in does not select. It is served through one shared instance.
 */
package com.google.android.libraries.navigation.internal.layout2;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.card.CardState;

public final class ExtractorAccess28200 implements PropertyBinding {
  /**
   * Built through the int constructor, whose argument is ignored.
   */
  public static final ExtractorAccess28200 INSTANCE = new ExtractorAccess28200(0);

  private ExtractorAccess28200() {}

  @Override
  public final Object get(ChipItem item) {
    // The cast still throws ClassCastException for an item that is not a CardState, even though
    // the state is not passed on.
    CardState state = (CardState) item;
    Object value = CameraHelper.access$28200();
    return value;
  }

  @Override
  public final boolean isStatic() {
    // The answer comes from BindingFactory.alwaysFalse(), not from this class.
    return BindingFactory.alwaysFalse();
  }

  public ExtractorAccess28200(int i) {}
}
