/*
 * Declares a final message type holding four ints, plus its builder. The static block registers
 * the default a. The indexed switch creates instances and builders and lazily builds one ap_2.a_2
 * per class.
 */
package com.google.android.libraries.navigation.internal.afr;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class n_2 extends ap_2<n_2, n_2.a_2> implements cl_2 {
   private static volatile ct_2<n_2> f;
   public static final n_2 a = new n_2();
   public int b;
   public int c;
   public int d;
   /**
    * All four ints start at 0 in new objects, since none has an initializer.
    */
   public int e;

   static {
      ap_2.a(n_2.class, a);
   }

   // Generated-message operations, selected by index.
   @Override
   protected final Object a(int method, Object arg) {
      switch (method - 1) {
      case 0:
         return (byte) 1;
      case 1:
         return null;
      case 2: {
         Object[] objects = {"", "", "", ""};
         // Four elements are passed, matching the four int fields in count.
         return ap_2.a(a, "", objects);
      }
      case 3:
         return new n_2();
      case 4:
         return new n_2.a_2();
      case 5:
         return a;
      case 6: {
         // A volatile field read outside the lock; only a null result takes the synchronized path.
         ct_2 parser = n_2.f;
         if (parser == null) {
            synchronized (n_2.class) {
               parser = n_2.f;
               if (parser == null) {
                  parser = new ap_2.a_2<>(a);
                  n_2.f = parser;
               }
            }
         }
         return parser;
      }
      default:
         throw new UnsupportedOperationException();
      }
   }

   private n_2() {
   }

   public static final class a_2 extends ap_2.b_2<n_2, n_2.a_2> implements cl_2 {
      a_2() {
         super(n_2.a);
      }
   }
}
