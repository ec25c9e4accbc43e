/*
 * Holds a message with a bitmask b, several boolean flags, two strings and two nested messages,
 * along with a builder a_2 that reads the same values from the p_2 it holds. Each q_2 getter
 * answers either from a plain boolean field or from one bit of b. Instances come from the static
 * default a or from the runtime calling a(int, Object), which makes new messages, new builders and
 * one lazily built parser.
 */
package com.google.android.libraries.navigation.internal.aic;

public final class p_2 extends com.google.android.libraries.navigation.internal.agt.ap_2<p_2, p_2.a_2> implements q_2 {
   private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<p_2> m;
   public static final p_2 a = new p_2();
   /**
    * Bit set read by the getters: 0x1 for h(), 0x2 for i(), 0x8 for g() and 0x20 for F_(). For
    * example, b = 0x21 makes h() and F_() true and g() and i() false.
    */
   public int b;
   public boolean c;
   public boolean d;
   public boolean e;
   public boolean f;
   public boolean g;
   public com.google.android.libraries.navigation.internal.afj.n_2 h;
   public boolean j;
   public com.google.android.libraries.navigation.internal.aee.bh_2 k;
   public String i = "";
   public String l = "";

   static {
      // Hands the class and its default instance to ap_2.a once, when the class loads.
      com.google.android.libraries.navigation.internal.agt.ap_2.a(p_2.class, a);
   }

   private p_2() {
   }

   @Override
   public final boolean F_() {
      return (this.b & 0x20) != 0;
   }

   @Override
   public final boolean b() {
      return this.f;
   }

   @Override
   public final boolean e() {
      return this.c;
   }

   @Override
   public final boolean f() {
      return this.d;
   }

   @Override
   public final boolean g() {
      return (this.b & 8) != 0;
   }

   @Override
   public final boolean h() {
      return (this.b & 1) != 0;
   }

   @Override
   public final boolean i() {
      return (this.b & 2) != 0;
   }

   @Override
   public final com.google.android.libraries.navigation.internal.afj.n_2 a() {
      com.google.android.libraries.navigation.internal.afj.n_2 value = this.h;
      // A null h is reported as n_2.a, so callers get a non-null value even when h was never
      // assigned.
      return value == null ? com.google.android.libraries.navigation.internal.afj.n_2.a : value;
   }

   // Dispatches the message runtime's operations by their index.
   @Override
   protected final Object a(int method, Object arg) {
      switch (method - 1) {
         case 0:
            // Returns 1 whatever the fields hold, and case 1 ignores its argument, so this type
            // stores nothing for these two operations.
            return (byte) 1;
         case 1:
            return null;
         case 2: {
            Object[] objects = {"", "", "", "", "", "", "", "", "", "", ""};
            return com.google.android.libraries.navigation.internal.agt.ap_2.a(a, "", objects);
         }
         case 3:
            return new p_2();
         case 4:
            return new p_2.a_2();
         case 5:
            return a;
         case 6: {
            // Double-checked creation: the volatile field is read once without the lock and again
            // inside it, so concurrent callers share one parser and only the first caller past the
            // second check builds it.
            com.google.android.libraries.navigation.internal.agt.ct_2 parser = m;
            if (parser == null) {
               synchronized (p_2.class) {
                  parser = m;
                  if (parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(a);
                     m = parser;
                  }
               }
            }
            return parser;
         }
         default:
            throw new UnsupportedOperationException();
      }
   }

   /**
    * Builder view: starts from the default a and answers each q_2 read from the p_2 in its field
    * b, using the same bit tests as the message.
    */
   public static final class a_2 extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<p_2, p_2.a_2> implements q_2 {
      a_2() {
         super(p_2.a);
      }

      @Override
      public final boolean F_() {
         return (((p_2) this.b).b & 0x20) != 0;
      }

      @Override
      public final com.google.android.libraries.navigation.internal.afj.n_2 a() {
         com.google.android.libraries.navigation.internal.afj.n_2 value = ((p_2) this.b).h;
         return value == null ? com.google.android.libraries.navigation.internal.afj.n_2.a : value;
      }

      @Override
      public final boolean b() {
         return ((p_2) this.b).f;
      }

      @Override
      public final boolean e() {
         return ((p_2) this.b).c;
      }

      @Override
      public final boolean f() {
         return ((p_2) this.b).d;
      }

      @Override
      public final boolean g() {
         return (((p_2) this.b).b & 8) != 0;
      }

      @Override
      public final boolean h() {
         return (((p_2) this.b).b & 1) != 0;
      }

      @Override
      public final boolean i() {
         return (((p_2) this.b).b & 2) != 0;
      }
   }
}
