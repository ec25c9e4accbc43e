/*
 * Declares a final message type with three ints and an i_2, a nested enum of three numbered
 * constants, and a builder. The static block registers the class with its default instance a.
 * After that, every request for a fresh object, a builder, the default or the lazily built
 * ap_2.a_2 goes through the indexed switch in a(int, Object). The enum's lookup by number backs
 * the h checker that a_2.b() returns.
 */
package com.google.android.libraries.navigation.internal.afr;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.aw_2;
import com.google.android.libraries.navigation.internal.style.ay_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class g_2 extends ap_2<g_2, g_2.b_2> implements cl_2 {
   private static volatile ct_2<g_2> f;
   public static final g_2 a = new g_2();
   public int b;
   public int c;
   public i_2 d;
   public int e;

   static {
      // This runs after a is assigned, because static fields and blocks run in text order, so
      // ap_2.a never receives null here.
      ap_2.a(g_2.class, a);
   }

   // Generated-message operations, selected by index.
   @Override
   protected final Object a(int method, Object arg) {
      // Subtracting one maps method 1 to case 0 and method 7 to case 6. Method 0, negative values
      // and anything above 7 fall to default and throw.
      switch (method - 1) {
      case 0:
         return (byte) 1;
      case 1:
         return null;
      case 2: {
         Object[] objects = {"", "", "", "", g_2.a_2.b()};
         return ap_2.a(a, "", objects);
      }
      case 3:
         return new g_2();
      case 4:
         return new g_2.b_2();
      case 5:
         return a;
      case 6: {
         // The volatile read lets later calls skip the lock. Rereading inside the lock stops two
         // racing threads from each storing a separate ap_2.a_2.
         ct_2 parser = g_2.f;
         if (parser == null) {
            synchronized (g_2.class) {
               parser = g_2.f;
               if (parser == null) {
                  parser = new ap_2.a_2<>(a);
                  g_2.f = parser;
               }
            }
         }
         return parser;
      }
      default:
         throw new UnsupportedOperationException();
      }
   }

   private g_2() {
   }

   public enum a_2 implements aw_2 {
      UNKNOWN(0),
      PRIMARY_LABEL_GROUP(1),
      SECONDARY_LABEL_GROUP(2);

      public final int d;

      a_2(int d) {
         this.d = d;
      }

      @Override
      public final int a() {
         return this.d;
      }

      @Override
      public final String toString() {
         return "<" + g_2.a_2.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.d + " name=" + this.name() + '>';
      }

      /**
       * Unknown numbers give null, not an exception: a(2) returns SECONDARY_LABEL_GROUP and a(3)
       * returns null.
       */
      public static g_2.a_2 a(int number) {
         switch (number) {
         case 0:
            return UNKNOWN;
         case 1:
            return PRIMARY_LABEL_GROUP;
         case 2:
            return SECONDARY_LABEL_GROUP;
         default:
            return null;
         }
      }

      public static ay_2 b() {
         // Returns the single h instance, so every caller shares one checker.
         return h.a;
      }
   }

   public static final class b_2 extends ap_2.b_2<g_2, g_2.b_2> implements cl_2 {
      b_2() {
         super(g_2.a);
      }
   }
}
