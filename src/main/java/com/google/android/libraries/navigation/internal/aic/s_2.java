/*
 * Holds a message with a list c of cw_2 items, a long e, a field d that starts as q_2.a, a bitmask
 * b and a one-byte state g, along with a builder a_2 that adds items. Each builder add runs o()
 * when the held message's y() is false, then calls b() on the message to prepare c, then adds.
 * Reads on either side go straight to c.
 */
package com.google.android.libraries.navigation.internal.aic;

public final class s_2 extends com.google.android.libraries.navigation.internal.agt.ap_2<s_2, s_2.a_2> implements u_2 {
   private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<s_2> f;
   public static final s_2 a = new s_2();
   public int b;
   public long e;
   /**
    * Starts at 2 until case 1 of a(int, Object) stores 0 for a null argument or 1 otherwise; case
    * 0 returns the stored byte.
    */
   private byte g = 2;
   public com.google.android.libraries.navigation.internal.agt.bk_2<cw_2> c = (com.google.android.libraries.navigation.internal.agt.bk_2<cw_2>) (com.google.android.libraries.navigation.internal.agt.bk_2) com.google.android.libraries.navigation.internal.agt.cx_2.a;
   public com.google.android.libraries.navigation.internal.agt.q_2 d = com.google.android.libraries.navigation.internal.agt.q_2.a;

   static {
      com.google.android.libraries.navigation.internal.agt.ap_2.a(s_2.class, a);
   }

   private s_2() {
   }

   @Override
   public final int a() {
      return this.c.size();
   }

   @Override
   public final cw_2 b(int index) {
      return this.c.get(index);
   }

   // Dispatches the message runtime's operations by their index.
   @Override
   protected final Object a(int method, Object arg) {
      int initialized = 1;
      switch (method - 1) {
         case 0:
            return this.g;
         case 1:
            this.g = (byte) (arg == null ? 0 : initialized);
            return null;
         case 2: {
            Object[] objects = {"", "", cw_2.class, "", ""};
            return com.google.android.libraries.navigation.internal.agt.ap_2.a(a, "", objects);
         }
         case 3:
            return new s_2();
         case 4:
            return new s_2.a_2();
         case 5:
            return a;
         case 6: {
            com.google.android.libraries.navigation.internal.agt.ct_2 parser = f;
            if (parser == null) {
               synchronized (s_2.class) {
                  parser = f;
                  if (parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(a);
                     f = parser;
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
      com.google.android.libraries.navigation.internal.agt.bk_2<cw_2> list = this.c;
      // A list for which c() is false is replaced with ap_2.a's result, so each add through the
      // builder works on the list this leaves in c.
      if (!list.c()) {
         this.c = com.google.android.libraries.navigation.internal.agt.ap_2.a(list);
      }
   }

   public static final class a_2 extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<s_2, s_2.a_2> implements u_2 {
      a_2() {
         super(s_2.a);
      }

      @Override
      public final int a() {
         return ((s_2) this.b).c.size();
      }

      @Override
      public final cw_2 b(int index) {
         return ((s_2) this.b).c.get(index);
      }

      public final s_2.a_2 a(Iterable<? extends cw_2> iterable) {
         if (!this.b.y()) {
            this.o();
         }

         s_2 message = (s_2) this.b;
         message.b();
         // Passes c only after b() has run, since b() may replace the field.
         com.google.android.libraries.navigation.internal.agt.a_2.a(iterable, message.c);
         return this;
      }

      public final s_2.a_2 a(cw_2 item) {
         if (!this.b.y()) {
            this.o();
         }

         s_2 message = (s_2) this.b;
         // getClass() throws NullPointerException for a null item before b() runs, so a null never
         // reaches the list and c is left as it was.
         item.getClass();
         message.b();
         message.c.add(item);
         return this;
      }
   }
}
