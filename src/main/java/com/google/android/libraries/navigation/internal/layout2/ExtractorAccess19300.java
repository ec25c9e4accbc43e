/*
 * Wraps CameraHelper.access$19300 as a property binding: get casts the item to CardState and
 * returns that call's result, through one shared instance.
 */
package com.google.android.libraries.navigation.internal.layout2;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.card.CardState;

public final class ExtractorAccess19300 implements PropertyBinding {
  /**
   * Built through the int constructor, whose argument is ignored.
   */
  public static final ExtractorAccess19300 INSTANCE = new ExtractorAccess19300(0);

  private ExtractorAccess19300() {}

  @Override
  public final Object get(ChipItem item) {
    // A ChipItem that is not a CardState throws ClassCastException before CameraHelper is reached.
    Object value = CameraHelper.access$19300((CardState) item);
    return value;
  }

  @Override
  public final boolean isStatic() {
    // The answer comes from BindingFactory.alwaysFalse(), not from this class.
    return BindingFactory.alwaysFalse();
  }

  public ExtractorAccess19300(int i) {}
}
