/*
 * Builds a compound view property that carries an accessibility-info binding and an identifiable
 * binding together under one parameter key.
 */
package com.google.android.libraries.navigation.internal.viewparams;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.bindings.ViewProperties;
import com.google.android.libraries.navigation.internal.binding.ChipElement;
import com.google.android.libraries.navigation.internal.mapstyle.SerializableIdentifiable;
import com.google.android.libraries.navigation.internal.telemetry3.ChipAccessibilityInfo;

/** Create UeParams composites. */
public final class UeParamsFactory {
  @Deprecated
  public static <T extends ChipItem> ChipElement<T> create(
      PropertyBinding<T, ChipAccessibilityInfo> leafFunction,
      PropertyBinding<T, SerializableIdentifiable> veFunction) {
    // Both bindings go into one CompositeFunction, so each read of the property evaluates both for
    // the same item and stores the pair under ParamKey.UE3_PARAMS_WITH_CLIENT_LEAF_VE.
    return ViewProperties.bindCompoundProperty(
        ParamKey.UE3_PARAMS_WITH_CLIENT_LEAF_VE, new CompositeFunction(leafFunction, veFunction));
  }
}
