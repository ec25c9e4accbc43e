/*
 * Holds a wide message of strings, flags, ints, longs and nested messages, plus two int lists u
 * and v and a string list P. Its builder a_2 appends to v and to P, and the nested enum b_2 has
 * four levels numbered 1 to 4. The runtime drives the type through a(int, Object). Each builder
 * append calls o() when needed, then b() or a() on the message to prepare the target list, then
 * adds.
 */
package com.google.android.libraries.navigation.internal.aic;

public final class v_2 extends com.google.android.libraries.navigation.internal.agt.ap_2<v_2, v_2.a_2> implements com.google.android.libraries.navigation.internal.agt.cl_2 {
   private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<v_2> S;
   public static final v_2 a = new v_2();
   public boolean B;
   public long G;
   public int H;
   public int I;
   public int J;
   public boolean K;
   public int M;
   public int N;
   public n_2.c_2 O;
   public com.google.android.libraries.navigation.internal.adz.g_2 Q;
   public long R;
   public int b;
   public int c;
   public int d;
   public com.google.android.libraries.navigation.internal.aed.a_2 j;
   public boolean k;
   public boolean m;
   public boolean o;
   public boolean r;
   public n_2.e_2 t;
   public boolean x;
   public boolean y;
   public String e = "";
   public String f = "";
   public String g = "";
   public String h = "";
   public String i = "";
   public String l = "";
   public String n = "";
   public String p = "";
   public String q = "";
   /**
    * Non-zero default: s starts at 1, and z and A below start true, while the other scalar fields
    * start at zero or false.
    */
   public int s = 1;
   public com.google.android.libraries.navigation.internal.agt.ba_2 u;
   // Both lists start out as the shared empty list.
   public com.google.android.libraries.navigation.internal.agt.ba_2 v = u = com.google.android.libraries.navigation.internal.agt.as_2.a;
   public String w = "";
   public boolean z = true;
   public boolean A = true;
   public String C = "";
   public String D = "";
   public String E = "";
   public String F = "";
   public String L = "";
   public com.google.android.libraries.navigation.internal.agt.bk_2<String> P = (com.google.android.libraries.navigation.internal.agt.bk_2<String>) (com.google.android.libraries.navigation.internal.agt.bk_2) com.google.android.libraries.navigation.internal.agt.cx_2.a;

   static {
      com.google.android.libraries.navigation.internal.agt.ap_2.a(v_2.class, a);
   }

   private v_2() {
   }

   // Dispatches the message runtime's operations by their index.
   @Override
   protected final Object a(int method, Object arg) {
      switch (method - 1) {
         case 0:
            // Returns 1 whatever the fields hold, and case 1 does nothing, so this type stores
            // nothing for those operations.
            return (byte) 1;
         case 1:
            return null;
         case 2: {
            // Besides plain entries, the table carries the verifiers from v_2.b_2.b(),
            // n_2.d_2.b(), n_2.a_2.b() and do__2.b(). The first is w_2.a, which accepts only the
            // numbers 1 to 4.
            Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                  v_2.b_2.b(), "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                  "", "", n_2.d_2.b(), "", n_2.a_2.b(), "", "", "", "", "", do__2.b(), "", "", "",
                  ""};
            return com.google.android.libraries.navigation.internal.agt.ap_2.a(a, "", objects);
         }
         case 3:
            return new v_2();
         case 4:
            return new v_2.a_2();
         case 5:
            return a;
         case 6: {
            com.google.android.libraries.navigation.internal.agt.ct_2 parser = S;
            if (parser == null) {
               synchronized (v_2.class) {
                  parser = S;
                  if (parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(a);
                     S = parser;
                  }
               }
            }
            return parser;
         }
         default:
            throw new UnsupportedOperationException();
      }
   }

   final void b() {
      com.google.android.libraries.navigation.internal.agt.ba_2 list = this.v;
      // Prepares v for adding: when c() is false, v is replaced with ap_2.a's result. The
      // builder's a(Iterable) calls this before using v.
      if (!list.c()) {
         this.v = com.google.android.libraries.navigation.internal.agt.ap_2.a(list);
      }
   }

   final void a() {
      com.google.android.libraries.navigation.internal.agt.bk_2<String> list = this.P;
      // Same step for P, run by the builder's a(String) just before its add.
      if (!list.c()) {
         this.P = com.google.android.libraries.navigation.internal.agt.ap_2.a(list);
      }
   }

   public static final class a_2 extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<v_2, v_2.a_2> implements com.google.android.libraries.navigation.internal.agt.cl_2 {
      a_2() {
         super(v_2.a);
      }

      public final v_2.a_2 a(Iterable<? extends Integer> iterable) {
         if (!this.b.y()) {
            this.o();
         }

         v_2 message = (v_2) this.b;
         message.b();
         // Uses v only after b() has run, since b() may replace the field.
         com.google.android.libraries.navigation.internal.agt.a_2.a(iterable, message.v);
         return this;
      }

      public final v_2.a_2 a(String value) {
         if (!this.b.y()) {
            this.o();
         }

         v_2 message = (v_2) this.b;
         // getClass() throws NullPointerException for a null value before a() or the add runs, so
         // P stays unchanged.
         value.getClass();
         message.a();
         message.P.add(value);
         return this;
      }
   }

   public enum b_2 implements com.google.android.libraries.navigation.internal.agt.aw_2 {
      LOW(1),
      MEDIUM(2),
      HIGH(3),
      VERY_HIGH(4);

      public final int d;

      b_2(int d) {
         this.d = d;
      }

      @Override
      public final int a() {
         return this.d;
      }

      @Override
      public final String toString() {
         // Prints the class name, identity hash, number and name; for HIGH the text ends with
         // number=3 name=HIGH>.
         return "<" + v_2.b_2.class.getName() + "@" + Integer.toHexString(System.identityHashCode(this)) + " number="
               + this.d + " name=" + this.name() + ">";
      }

      public static com.google.android.libraries.navigation.internal.agt.ay_2 b() {
         return w_2.a;
      }

      /**
       * Maps 1 to LOW, 2 to MEDIUM, 3 to HIGH and 4 to VERY_HIGH. Any other number, such as 0 or
       * 5, gives null rather than an exception.
       */
      public static v_2.b_2 a(int number) {
         if (number != 1) {
            if (number != 2) {
               if (number != 3) {
                  if (number != 4) {
                     return null;
                  }
                  return VERY_HIGH;
               }
               return HIGH;
            }
            return MEDIUM;
         }
         return LOW;
      }
   }
}
