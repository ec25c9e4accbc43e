/*
 * Lazily yields the memory monitor for one fixed Android context: each call to a() passes the
 * stored context to MemoryMonitors.forContext and returns its result.
 */
package com.google.android.libraries.navigation.internal.mapenvironment;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.memory.MemoryMonitors;

final class ContextSupplier implements Supplier {
   private final Context context;

   ContextSupplier(Context context1) {
      this.context = context1;
   }

   @Override
   public final Object a() {
      return MemoryMonitors.forContext(context);
   }
}
