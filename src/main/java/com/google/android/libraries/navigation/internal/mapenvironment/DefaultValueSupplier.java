/*
 * A Supplier whose a() always returns the shared Absent value, reached through the INSTANCE
 * singleton; both constructors ignore their input and the class keeps no state.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import com.google.android.libraries.navigation.internal.base.Supplier;

public final class DefaultValueSupplier implements Supplier {
   public static final DefaultValueSupplier INSTANCE = new DefaultValueSupplier(0);

   private DefaultValueSupplier() {
   }

   @Override
   public final Object a() {
      return com.google.android.libraries.navigation.internal.base.Absent.a;
   }

   public DefaultValueSupplier(int i) {
   }
}
