/*
 * Logger that keeps two lists of builder transforms, which l_2.g() runs: first this logger's list
 * s, then the static list q shared by all loggers. Both lists insert at index 0, so the transform
 * added most recently runs first. The static factories return j_2 builders, and the a(cj_2...)
 * methods create event builders bound to this logger.
 */
package com.google.android.libraries.navigation.internal.ml;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.style.cj_2;
import com.google.android.libraries.navigation.internal.model.bl_2;
import com.google.android.libraries.navigation.internal.compat.c_2;

import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class g_2 extends a_2<g_2> {

   /**
    * Shared by every g_2. CopyOnWriteArrayList lets g() iterate while other threads add.
    */
   public static final List<i_2> q = new CopyOnWriteArrayList<>();
   private final List<i_2> s = new CopyOnWriteArrayList<>();

   public final e_2 r;

   g_2(Context context, String logSourceName, String uploadAccount, EnumSet<ba_2> options, boolean deidentified, com.google.android.libraries.navigation.internal.aib.a_2.b_2.a_3 qosTier, k_2 dispatcher, c_2 clientInfo, bc_2 requestConfig, au_2 loggerOptions, cc_2<Boolean> enabledSupplier, e_2 clientConfig, m_2 providerSupplier) {
      super(context, logSourceName, uploadAccount, options, deidentified, qosTier, dispatcher, clientInfo, requestConfig, loggerOptions, enabledSupplier, providerSupplier);
      this.r = clientConfig;
   }

   public static j_2 a(Context context, String logSourceName) {
      return new j_2(context, logSourceName);
   }

   /**
    * Same as a(context, name), but also passes ba_2.d to the builder's a(...).
    */
   public static j_2 b(Context context, String logSourceName) {
      return a(context, logSourceName).a(ba_2.d);
   }

   public static void b(i_2 transformer) {
      q.add(0, transformer);
   }

   /**
    * Leaves the new builder's o field null.
    */
   @Deprecated
   public final l_2 a(cj_2 sourceExtension) {
      return new l_2(this, bl_2.a(sourceExtension));
   }

   public final l_2 a(cj_2 sourceExtension, bb_2 visualElement) {
      l_2 builder = new l_2(this, bl_2.a(sourceExtension));
      builder.o = bl_2.a(visualElement);
      return builder;
   }

   public final void a(i_2 transformer) {
      this.s.add(0, transformer);
   }

   /**
    * Static access to s, used by l_2.g().
    */
   static List a(g_2 logger) {
      return logger.s;
   }
}
