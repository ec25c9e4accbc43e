/*
 * Builds a g_2 from the stored fields and fills the remaining constructor arguments with null or
 * false.
 */
package com.google.android.libraries.navigation.internal.ml;

import android.content.Context;

public final class j_2 extends a_2.a_3<j_2> {
   j_2(Context context, String logSourceName) {
      super(context, logSourceName);
   }

   public final g_2 a() {
      return new g_2(this.a, this.b, null, this.e, false, null, this.c, null, null, null, this.d, null, null);
   }
}
