/*
 * Holds a message with a list c of cw_2 items, a nested p_2 in d, a bitmask b and a one-byte state
 * h, along with a builder a_2 that appends items. Reads on either the message or the builder go
 * straight to the fields. Writes go through the builder: it runs o() when needed, then calls f()
 * on the held message to prepare c, and only then adds.
 */
package com.google.android.libraries.navigation.internal.aic;

public final class r_2 extends com.google.android.libraries.navigation.internal.agt.ap_2<r_2, r_2.a_2> implements t_2 {
   private static volatile com.google.android.libraries.navigation.internal.agt.ct_2<r_2> g;
   public static final r_2 a = new r_2();
   public int b;
   public p_2 d;
   public com.google.android.libraries.navigation.internal.afr.ar_2 f;
   /**
    * Starts at 2. Case 1 of a(int, Object) replaces it with 0 for a null argument or 1 otherwise,
    * and case 0 returns whatever is stored.
    */
   private byte h = 2;
   public com.google.android.libraries.navigation.internal.agt.bk_2<cw_2> c = (com.google.android.libraries.navigation.internal.agt.bk_2<cw_2>) (com.google.android.libraries.navigation.internal.agt.bk_2) com.google.android.libraries.navigation.internal.agt.cx_2.a;
   public com.google.android.libraries.navigation.internal.agt.q_2 e = com.google.android.libraries.navigation.internal.agt.q_2.a;

   static {
      com.google.android.libraries.navigation.internal.agt.ap_2.a(r_2.class, a);
   }

   private r_2() {
   }

   @Override
   public final int a() {
      return this.c.size();
   }

   @Override
   public final boolean e() {
      return (this.b & 1) != 0;
   }

   @Override
   public final p_2 b() {
      p_2 value = this.d;
      // A null d falls back to p_2.a, the default p_2, so callers never get null here.
      return value == null ? p_2.a : value;
   }

   final void f() {
      com.google.android.libraries.navigation.internal.agt.bk_2<cw_2> list = this.c;
      // When c() is false, the list is replaced with the one ap_2.a builds from it. Both builder
      // add methods call this just before touching c; without it they would add to the list as
      // first assigned.
      if (!list.c()) {
         this.c = com.google.android.libraries.navigation.internal.agt.ap_2.a(list);
      }
   }

   @Override
   public final cw_2 a(int index) {
      return this.c.get(index);
   }

   // Dispatches the message runtime's operations by their index.
   @Override
   protected final Object a(int method, Object arg) {
      int initialized = 1;
      switch (method - 1) {
         case 0:
            return this.h;
         case 1:
            this.h = (byte) (arg == null ? 0 : initialized);
            return null;
         case 2: {
            Object[] objects = {"", "", cw_2.class, "", "", ""};
            return com.google.android.libraries.navigation.internal.agt.ap_2.a(a, "", objects);
         }
         case 3:
            return new r_2();
         case 4:
            return new r_2.a_2();
         case 5:
            return a;
         case 6: {
            com.google.android.libraries.navigation.internal.agt.ct_2 parser = g;
            if (parser == null) {
               synchronized (r_2.class) {
                  parser = g;
                  if (parser == null) {
                     parser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(a);
                     g = parser;
                  }
               }
            }
            return parser;
         }
         default:
            throw new UnsupportedOperationException();
      }
   }

   public static final class a_2 extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<r_2, r_2.a_2> implements t_2 {
      a_2() {
         super(r_2.a);
      }

      @Override
      public final int a() {
         return ((r_2) this.b).c.size();
      }

      @Override
      public final boolean e() {
         return (((r_2) this.b).b & 1) != 0;
      }

      @Override
      public final p_2 b() {
         p_2 value = ((r_2) this.b).d;
         return value == null ? p_2.a : value;
      }

      public final r_2.a_2 a(Iterable<? extends cw_2> iterable) {
         // o() runs first when y() is false, and the message is read from this.b only afterwards,
         // so the edit lands on whatever message the builder holds after that call.
         if (!this.b.y()) {
            this.o();
         }

         r_2 message = (r_2) this.b;
         message.f();
         com.google.android.libraries.navigation.internal.agt.a_2.a(iterable, message.c);
         return this;
      }

      public final r_2.a_2 a(cw_2.a_2 builder) {
         if (!this.b.y()) {
            this.o();
         }

         r_2 message = (r_2) this.b;
         // Builds the item with m() on the given builder. getClass() throws NullPointerException
         // on a null result before the list is prepared or changed.
         cw_2 item = (cw_2) (com.google.android.libraries.navigation.internal.agt.ap_2) builder.m();
         item.getClass();
         message.f();
         message.c.add(item);
         return this;
      }

      @Override
      public final cw_2 a(int index) {
         return ((r_2) this.b).c.get(index);
      }
   }
}
