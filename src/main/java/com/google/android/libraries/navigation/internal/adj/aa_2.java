/*
 * Gives each thread its own four-slot z_2 array, created on that thread's first get().
 */
package com.google.android.libraries.navigation.internal.adj;

import com.google.android.libraries.geo.mapcore.api.model.z_2;

final class aa_2 extends ThreadLocal<z_2[]> {
   public final z_2[] initialValue() {
      return new z_2[4];
   }
}
