/*
 * Binding that reads the hint text from a RecordMessage source, exposed as a shared INSTANCE.
 */
package com.google.android.libraries.navigation.internal.layout;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.prompts.RecordMessage;

public final class RouteHintGetter implements PropertyBinding {
   public static final RouteHintGetter INSTANCE = new RouteHintGetter(0);

   private RouteHintGetter() {
   }

   @Override // com.google.android.libraries.navigation.internal.bindings.PropertyBinding
   public final Object get(ChipItem source) {
      // The source must be a RecordMessage; passing another ChipItem type fails at this cast with
      // ClassCastException.
      return ((RecordMessage)source).getHint();
   }

   @Override // com.google.android.libraries.navigation.internal.bindings.PropertyBinding
   public final boolean isStatic() {
      // The static flag is taken from BindingFactory instead of being decided in this class.
      return BindingFactory.alwaysFalse();
   }

   public RouteHintGetter(int i) {
   }
}
