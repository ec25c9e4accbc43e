/*
 * Exposes a card state's maximum width as a property binding, read through one shared instance.
 */
package com.google.android.libraries.navigation.internal.layout2;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.card.CardState;

public final class MaxWidthExtractor implements PropertyBinding {
  /**
   * Shared instance, built through the int constructor, whose argument is ignored.
   */
  public static final MaxWidthExtractor INSTANCE = new MaxWidthExtractor(0);

  private MaxWidthExtractor() {}

  @Override
  public final Object get(ChipItem item) {
    // A ChipItem that is not a CardState throws ClassCastException, and a null item throws
    // NullPointerException on the getter call.
    Object value = ((CardState) item).getMaxWidth();
    return value;
  }

  @Override
  public final boolean isStatic() {
    // The answer comes from BindingFactory.alwaysFalse(), not from this class.
    return BindingFactory.alwaysFalse();
  }

  public MaxWidthExtractor(int i) {}
}
