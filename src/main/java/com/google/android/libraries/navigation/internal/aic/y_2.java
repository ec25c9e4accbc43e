/*
 * Defines a message with no fields of its own: its field table is an empty array, and its builder
 * a_2 only starts from the default a. The runtime reaches each operation through a(int, Object),
 * which reports 1 for case 0, ignores case 1, and lazily builds one shared parser.
 */
package com.google.android.libraries.navigation.internal.aic;

public final class y_2 extends com.google.android.libraries.navigation.internal.agt.ap_2<y_2, y_2.a_2> implements com.google.android.libraries.navigation.internal.agt.cl_2 {
   private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<y_2> b;
   public static final y_2 a = new y_2();

   static {
      com.google.android.libraries.navigation.internal.agt.ap_2.a(y_2.class, a);
   }

   // Dispatches the message runtime's operations by their index.
   @Override
   protected final Object a(int method, Object arg) {
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2: {
            Object[] objects = new Object[0];
            return com.google.android.libraries.navigation.internal.agt.ap_2.a(a, "", objects);
         }
         case 3:
            return new y_2();
         case 4:
            return new y_2.a_2();
         case 5:
            return a;
         case 6: {
            com.google.android.libraries.navigation.internal.agt.ct_2 parser = b;
            if (parser == null) {
               synchronized (y_2.class) {
                  parser = b;
                  if (parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(a);
                     b = parser;
                  }
               }
            }
            return parser;
         }
         // Method numbers outside 1 to 7 land here; for example, method 8 gives index 7 and throws
         // UnsupportedOperationException.
         default:
            throw new UnsupportedOperationException();
      }
   }

   /**
    * Private, so new instances come only from case 3 above and the static default.
    */
   private y_2() {
   }

   public static final class a_2 extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<y_2, y_2.a_2> implements com.google.android.libraries.navigation.internal.agt.cl_2 {
      a_2() {
         super(y_2.a);
      }
   }
}
