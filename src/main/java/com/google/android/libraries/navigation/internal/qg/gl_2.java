/*
 * Identifies an entry by its source bj_2, an int version and rm.f options, with value-based equals
 * and hashCode so it can serve as a map or set key. b() exposes the version and c() the source.
 * d() is true for any source that is not a b_2 and otherwise defers to b_2.n().
 */
package com.google.android.libraries.navigation.internal.qg;

import com.google.android.libraries.navigation.internal.render2.bj_2;

import java.util.Arrays;

public class gl_2 implements com.google.android.libraries.navigation.internal.pi.bk_2 {
   private final bj_2<?> c;
   public final int a;
   public final com.google.android.libraries.navigation.internal.rm.f b;

   gl_2(bj_2<?> source, int version, com.google.android.libraries.navigation.internal.rm.f options) {
      this.c = source;
      this.a = version;
      this.b = options;
   }

   @Override
   public final boolean d() {
      bj_2<?> source = this.c;
      return !(source instanceof b_2) || source instanceof b_2 && ((b_2) source).n();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && other.getClass() == this.getClass()) {
         gl_2 key = (gl_2) other;
         return this.c().equals(key.c()) && this.a == key.a && this.b.equals(key.b);
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // Hashes the same three values that equals compares, with the version boxed to an Integer.
      return Arrays.hashCode(new Object[]{this.c, this.a, this.b});
   }

   @Override
   public final int b() {
      return this.a;
   }

   @Override
   public bj_2<?> c() {
      return this.c;
   }
}
