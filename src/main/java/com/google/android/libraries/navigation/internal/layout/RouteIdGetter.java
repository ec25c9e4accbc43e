/*
 * Binding that reads the id from a RecordMessage source, exposed as a shared INSTANCE.
 */
package com.google.android.libraries.navigation.internal.layout;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.prompts.RecordMessage;

public final class RouteIdGetter implements PropertyBinding {
   public static final RouteIdGetter INSTANCE = new RouteIdGetter(0);

   private RouteIdGetter() {
   }

   @Override // com.google.android.libraries.navigation.internal.bindings.PropertyBinding
   public final Object get(ChipItem source) {
      // Casting to RecordMessage means any other ChipItem source throws ClassCastException here.
      return ((RecordMessage)source).getId();
   }

   @Override // com.google.android.libraries.navigation.internal.bindings.PropertyBinding
   public final boolean isStatic() {
      // Static-ness is delegated to BindingFactory, the same as in the other route getters.
      return BindingFactory.alwaysFalse();
   }

   public RouteIdGetter(int i) {
   }
}
