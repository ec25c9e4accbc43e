/*
 * Holds the process-wide n_2 in an AtomicReference. While it is unset, a() returns null and
 * builders get no global provider.
 */
package com.google.android.libraries.navigation.internal.ml;

import java.util.concurrent.atomic.AtomicReference;

final class p_2 {
   private static AtomicReference<n_2> a = new AtomicReference<>();

   public static n_2 a() {
      return a.get();
   }
}
