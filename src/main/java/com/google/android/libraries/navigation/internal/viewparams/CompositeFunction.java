/*
 * Combines two property bindings into one. For each item, it reads an accessibility info from the
 * first binding and an identifiable value from the second, and returns them together as a single
 * pair.
 */
package com.google.android.libraries.navigation.internal.viewparams;

import com.google.android.libraries.navigation.internal.common.Pair2;
import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;
import com.google.android.libraries.navigation.internal.telemetry3.ChipAccessibilityInfo;

/** A property binding that pairs the values of two other bindings for the same item. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class CompositeFunction implements PropertyBinding {

  private PropertyBinding leafFunction;
  private PropertyBinding veFunction;

  public CompositeFunction(PropertyBinding leafFunction, PropertyBinding veFunction) {
    this.leafFunction = leafFunction;
    this.veFunction = veFunction;
  }

  @Override
  public final Object get(ChipItem cq) {
    // Both bindings are read for the same item on every call. The casts throw if a binding returns
    // a value of another type, while null values pass through into the pair.
    return Pair2.of(
        (ChipAccessibilityInfo) leafFunction.get(cq),
        (SerializableIdentifiable) veFunction.get(cq));
  }

  @Override
  public final boolean isStatic() {
    // The result comes from BindingFactory, not from the wrapped bindings, so their own isStatic
    // answers are never consulted.
    return BindingFactory.alwaysFalse();
  }
}
