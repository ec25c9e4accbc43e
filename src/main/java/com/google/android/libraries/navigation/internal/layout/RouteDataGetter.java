/*
 * Binding that pulls route data out of a RecordMessage source through JsonUtils.getRouteData,
 * exposed as a shared INSTANCE.
 */
package com.google.android.libraries.navigation.internal.layout;

import com.google.android.libraries.navigation.internal.bindings.BindingFactory;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.prompts.RecordMessage;

public final class RouteDataGetter implements PropertyBinding {
   public static final RouteDataGetter INSTANCE = new RouteDataGetter(0);

   private RouteDataGetter() {
   }

   @Override // com.google.android.libraries.navigation.internal.bindings.PropertyBinding
   public final Object get(ChipItem source) {
      // The source must be a RecordMessage; any other ChipItem makes this cast throw
      // ClassCastException.
      return JsonUtils.getRouteData((RecordMessage)source);
   }

   @Override // com.google.android.libraries.navigation.internal.bindings.PropertyBinding
   public final boolean isStatic() {
      // The static flag is delegated to BindingFactory rather than fixed in this class.
      return BindingFactory.alwaysFalse();
   }

   public RouteDataGetter(int i) {
   }
}
