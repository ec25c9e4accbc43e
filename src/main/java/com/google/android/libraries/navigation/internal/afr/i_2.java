/*
 * Declares a final message type with five ints and a list of nested i_2.a_2 entries, each entry
 * holding three ints. Both types register their class and default instance in a static block,
 * dispatch by index and keep their own lazily built ap_2.a_2. The builder's bulk add calls o()
 * when b.y() is false, then lets a() swap in a new list when needed, and only then appends the
 * iterable's items to g.
 */
package com.google.android.libraries.navigation.internal.afr;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class i_2 extends ap_2<i_2, i_2.b_2> implements cl_2 {
   private static volatile ct_2<i_2> h;
   public static final i_2 a = new i_2();
   public int b;
   public int c;
   public int d;
   public int e;
   public int f;
   /**
    * Starts as the static cx_2.a, so every new instance refers to one list object until a()
    * replaces it. Code that edits g directly without calling a() first acts on that shared object.
    */
   public bk_2<i_2.a_2> g = (bk_2<i_2.a_2>) (bk_2) cx_2.a;

   static {
      ap_2.a(i_2.class, a);
   }

   private i_2() {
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
         // Element 2 is the result of agm.b_2.b() and the last element is the entry class. Both
         // are passed to ap_2.a together with the other elements.
         Object[] objects = {"", "", com.google.android.libraries.navigation.internal.agm.b_2.b(), "", "",
               "", "", i_2.a_2.class};
         return ap_2.a(a, "", objects);
      }
      case 3:
         return new i_2();
      case 4:
         return new i_2.b_2();
      case 5:
         return a;
      case 6: {
         ct_2 parser = i_2.h;
         if (parser == null) {
            synchronized (i_2.class) {
               parser = i_2.h;
               if (parser == null) {
                  parser = new ap_2.a_2<>(a);
                  i_2.h = parser;
               }
            }
         }
         return parser;
      }
      default:
         throw new UnsupportedOperationException();
      }
   }

   // Replaces the list with a mutable copy when it is not mutable yet.
   final void a() {
      bk_2<i_2.a_2> list = this.g;
      // When c() is true, g is kept as is, so the copy through ap_2.a(list) happens only while c()
      // reports false.
      if (!list.c()) {
         this.g = ap_2.a(list);
      }
   }

   public static final class a_2 extends ap_2<i_2.a_2, i_2.a_2.a_3> implements cl_2 {
      private static volatile ct_2<i_2.a_2> e;
      public static final i_2.a_2 a = new i_2.a_2();
      public int b;
      public int c;
      public int d;

      static {
         ap_2.a(i_2.a_2.class, a);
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
            Object[] objects = {"", "", ""};
            return ap_2.a(a, "", objects);
         }
         case 3:
            return new i_2.a_2();
         case 4:
            return new a_3();
         case 5:
            return a;
         case 6: {
            // Entries get their own lazily built instance, cached apart from the one held in
            // i_2.h.
            ct_2 parser = i_2.a_2.e;
            if (parser == null) {
               synchronized (i_2.a_2.class) {
                  parser = i_2.a_2.e;
                  if (parser == null) {
                     parser = new ap_2.a_2<>(a);
                     i_2.a_2.e = parser;
                  }
               }
            }
            return parser;
         }
         default:
            throw new UnsupportedOperationException();
         }
      }

      private a_2() {
      }

      public static final class a_3 extends ap_2.b_2<i_2.a_2, a_3> implements cl_2 {
         a_3() {
            super(i_2.a_2.a);
         }
      }
   }

   public static final class b_2 extends ap_2.b_2<i_2, i_2.b_2> implements cl_2 {
      b_2() {
         super(i_2.a);
      }

      public final i_2.b_2 a(Iterable<? extends i_2.a_2> iterable) {
         // o() runs before b is read below, so the cast and the edits act on whatever b refers to
         // after that call.
         if (!b.y()) {
            o();
         }
         i_2 message = (i_2) b;
         // This must come before the add: a() may reassign message.g, and reading g before it
         // would hand the replaced list to agt.a_2.a.
         message.a();
         com.google.android.libraries.navigation.internal.agt.a_2.a(iterable, message.g);
         // Returns the same builder so calls can be chained.
         return this;
      }
   }
}
