/*
 * Event builder bound to a g_2 logger and a source extension. b() runs the logger's transforms and
 * then the global ones. d() writes the extension bytes into the event, builds the event, and packs
 * it together with the logger's and builder's settings into an ax_2. e() passes the builder to the
 * logger's j at most once.
 */
package com.google.android.libraries.navigation.internal.ml;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cj_2;
import com.google.android.libraries.navigation.internal.style.q_2;
import com.google.android.libraries.navigation.internal.mm.aa_2;
import com.google.android.libraries.navigation.internal.api.u_2;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.Set;

public final class l_2 extends f {
   /**
    * Set by g_2.a(cj_2, bb_2). The deprecated overload leaves it null.
    */
   public bb_2 o;
   public final cj_2 n;

   l_2(g_2 logger, cj_2 sourceExtension) {
      super(logger);
      this.n = sourceExtension;
   }

   /**
    * The per-logger list runs first, and its output feeds the global list q. A null from any
    * transform stops the transforms after it and makes g() return null. This includes the last
    * one, because null then passes into the second loop or is returned directly.
    */
   private final l_2 g() {
      Iterator iterator = g_2.a((g_2)this.a).iterator();

      l_2 current;
      for(current = this; iterator.hasNext(); current = ((i_2)iterator.next()).a(current)) {
         if (current == null) {
            return null;
         }
      }

      iterator = g_2.q.iterator();

      l_2 result;
      for(result = current; iterator.hasNext(); result = ((i_2)iterator.next()).a(result)) {
         if (result == null) {
            return null;
         }
      }

      return result;
   }

   /**
    * Stored unchecked in event field j with bit 0x4000000.
    */
   public final l_2 a(double samplingRate) {
      ap_2.b_2 builder = this.b;
      if (!builder.b.y()) {
         builder.o();
      }

      com.google.android.libraries.navigation.internal.aib.a_2.a_3 event = (com.google.android.libraries.navigation.internal.aib.a_2.a_3)builder.b;
      event.b |= 0x4000000;
      event.j = samplingRate;
      return this;
   }

   @Override
   public final ax_2 d() {
      ap_2.b_2 builder = this.b;
      // n.l() must not return null, because getClass() below throws on null.
      q_2 sourceBytes = this.n.l();
      if (!builder.b.y()) {
         builder.o();
      }

      com.google.android.libraries.navigation.internal.aib.a_2.a_3 mutableEvent = (com.google.android.libraries.navigation.internal.aib.a_2.a_3)builder.b;
      sourceBytes.getClass();
      mutableEvent.b |= 0x800;
      mutableEvent.f = sourceBytes;
      com.google.android.libraries.navigation.internal.aib.a_2.a_3 event = (com.google.android.libraries.navigation.internal.aib.a_2.a_3)(ap_2)this.b.m();
      g_2 logger = (g_2)this.a;
      String loggerAccount = logger.l;
      // a_2.a(logger.i) gives the int code passed to aa_2.
      int loggerCode = a_2.a(logger.i);
      String logSourceName = this.m;
      String uploadAccount = this.l;
      com.google.android.libraries.navigation.internal.aib.a_2.b_2.a_3 qosTier = this.f();
      boolean loggerFlag = ((g_2)this.a).n;
      EnumSet<ba_2> options = ((g_2)this.a).m;
      aa_2 params = new aa_2(loggerAccount, loggerCode, logSourceName, uploadAccount, qosTier, (String)null, loggerFlag, options);
      byte[] eventBytes = event.m();
      int[] testCodes = a_2.a((ArrayList)null);
      int[] experimentIds = a_2.a(this.g);
      ArrayList<com.google.android.libraries.navigation.internal.nq.h> tokenList = this.h;
      // A null list becomes a null array rather than an empty one. The same holds for the packages
      // below.
      com.google.android.libraries.navigation.internal.nq.h[] tokens = tokenList != null ? tokenList.toArray(a_2.a) : null;
      boolean addPhenotype = this.j;
      Set<String> packageSet = this.k;
      String[] packages = packageSet != null ? packageSet.toArray(a_2.b) : null;
      // Read from the built event, so it matches the last a(int) call.
      int eventCode = event.e;
      return new ax_2(params, event, eventBytes, testCodes, (byte[])null, experimentIds, (byte[])null, tokens, addPhenotype, packages, eventCode, null);
   }

   @Override
   public final f b() {
      return this.g();
   }

   @Override
   public final u_2<com.google.android.libraries.navigation.internal.mp.ae> e() {
      // A second call throws, so each builder is dispatched at most once.
      if (this.c) {
         throw new IllegalStateException("do not reuse LogEventBuilder");
      } else {
         this.c = true;
         return ((g_2)this.a).j.a(this);
      }
   }
}
