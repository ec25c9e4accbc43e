/*
 * Holds a message of four strings, a long, a bitmask b, two nested messages, a list g of
 * agp.a_2.a_3 entries and a one-byte state l, along with a builder a_2 that adds no methods of its
 * own. All reads and writes here are direct field access or runtime calls to a(int, Object), whose
 * table names the a_3 class for the list.
 */
package com.google.android.libraries.navigation.internal.aic;

public final class x_2 extends com.google.android.libraries.navigation.internal.agt.ap_2<x_2, x_2.a_2> implements com.google.android.libraries.navigation.internal.agt.cl_2 {
   private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<x_2> k;
   public static final x_2 a = new x_2();
   public int b;
   public long h;
   public com.google.android.libraries.navigation.internal.abd.bp_2 i;
   public com.google.android.libraries.navigation.internal.aes.a_2 j;
   /**
    * Starts at 2. Case 1 of a(int, Object) stores 0 for a null argument or 1 otherwise, and case 0
    * returns the stored byte.
    */
   private byte l = 2;
   public String c = "";
   public String d = "";
   public String e = "";
   public String f = "";
   /**
    * Starts as the shared cx_2.a list, the same starting list that r_2 and s_2 use for their
    * items.
    */
   public com.google.android.libraries.navigation.internal.agt.bk_2<com.google.android.libraries.navigation.internal.agp.a_2.a_3> g = (com.google.android.libraries.navigation.internal.agt.bk_2<com.google.android.libraries.navigation.internal.agp.a_2.a_3>) (com.google.android.libraries.navigation.internal.agt.bk_2) com.google.android.libraries.navigation.internal.agt.cx_2.a;

   static {
      com.google.android.libraries.navigation.internal.agt.ap_2.a(x_2.class, a);
   }

   private x_2() {
   }

   // Dispatches the message runtime's operations by their index.
   @Override
   protected final Object a(int method, Object arg) {
      int initialized = 1;
      switch (method - 1) {
         case 0:
            return this.l;
         case 1:
            this.l = (byte) (arg == null ? 0 : initialized);
            return null;
         case 2: {
            Object[] objects = {"", "", "", "", "",
                  com.google.android.libraries.navigation.internal.agp.a_2.a_3.class, "", "", "", ""};
            return com.google.android.libraries.navigation.internal.agt.ap_2.a(a, "", objects);
         }
         case 3:
            return new x_2();
         case 4:
            return new x_2.a_2();
         case 5:
            return a;
         case 6: {
            // The volatile k is checked first without and then with the class lock, so at most one
            // parser is built and all callers share it.
            com.google.android.libraries.navigation.internal.agt.ct_2 parser = k;
            if (parser == null) {
               synchronized (x_2.class) {
                  parser = k;
                  if (parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(a);
                     k = parser;
                  }
               }
            }
            return parser;
         }
         default:
            throw new UnsupportedOperationException();
      }
   }

   public static final class a_2 extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<x_2, x_2.a_2> implements com.google.android.libraries.navigation.internal.agt.cl_2 {
      a_2() {
         super(x_2.a);
      }
   }
}
