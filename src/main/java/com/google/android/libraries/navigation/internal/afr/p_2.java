/*
 * Declares a final message type with no fields and no cached byte, plus its builder. Case 0
 * therefore always returns 1. The static block registers the default a, and the indexed switch
 * hands out instances, builders and one lazily built ap_2.a_2.
 */
package com.google.android.libraries.navigation.internal.afr;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class p_2 extends ap_2<p_2, p_2.a_2> implements cl_2 {
   private static volatile ct_2<p_2> b;
   public static final p_2 a = new p_2();

   static {
      ap_2.a(p_2.class, a);
   }

   // Generated-message operations, selected by index.
   @Override
   protected final Object a(int method, Object arg) {
      switch (method - 1) {
      case 0:
         // A fixed value: no state here can change it.
         return (byte) 1;
      case 1:
         return null;
      case 2: {
         // An empty array, since p_2 declares no fields.
         Object[] objects = new Object[0];
         return ap_2.a(a, "", objects);
      }
      case 3:
         return new p_2();
      case 4:
         return new p_2.a_2();
      case 5:
         return a;
      case 6: {
         // A null here only means no thread has built the instance yet; the lock then decides
         // which thread builds it.
         ct_2 parser = p_2.b;
         if (parser == null) {
            synchronized (p_2.class) {
               parser = p_2.b;
               if (parser == null) {
                  parser = new ap_2.a_2<>(a);
                  p_2.b = parser;
               }
            }
         }
         return parser;
      }
      default:
         throw new UnsupportedOperationException();
      }
   }

   private p_2() {
   }

   public static final class a_2 extends ap_2.b_2<p_2, p_2.a_2> implements cl_2 {
      a_2() {
         super(p_2.a);
      }
   }
}
