/*
 * Wraps another e_2 camera animation and forwards every query and frame computation to it
 * unchanged. The one added behaviour is in a(boolean): the inner animation hears the new activity
 * flag first, then the s_2 built around the callback gets a() on activation or b() on
 * deactivation. Equality and toString read the callback back out of that s_2 through h().
 */
package com.google.android.libraries.navigation.internal.adj;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.libraries.navigation.internal.ada.aj_2;
import com.google.android.libraries.navigation.internal.ada.q_2;
import com.google.android.libraries.navigation.internal.ada.r_2;
import com.google.android.libraries.navigation.internal.ada.t_2;
import com.google.android.libraries.navigation.internal.camera6.h;

import java.util.Arrays;

public final class a_2 implements e_2, g_2 {
   private final e_2 a;
   private final s_2 b;

   public a_2(e_2 animation, com.google.android.libraries.navigation.internal.no.d_2 callback) {
      this.a = t_2.a(animation, "animation");
      this.b = new s_2(t_2.a(callback, "callback"));
   }

   private final com.google.android.libraries.navigation.internal.no.d_2 h() {
      return this.b.a;
   }

   public final int a() {
      return this.a.a();
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Two wrappers are equal only when both the inner animation and the callback match under
         // q_2.a.
         return other instanceof a_2 ? q_2.a(this.a, ((a_2)other).a) && q_2.a(this.h(), ((a_2)other).h()) : false;
      }
   }

   public final int hashCode() {
      return Arrays.hashCode(new Object[]{this.a, this.b});
   }

   public final String toString() {
      return aj_2.a(this).a("animation", this.a).a("callback", this.h()).toString();
   }

   @Nullable
   public final CameraPosition a(@NonNull w_2 state, long time) {
      return this.a.a(state, time);
   }

   /**
    * The inner animation is updated before the callback side, so the callback runs after the
    * animation has already changed state.
    */
   public final void a(boolean active) {
      this.a.a(active);
      if (active) {
         this.b.a();
      } else {
         this.b.b();
      }

   }

   public final boolean a(@NonNull CameraPosition position, @NonNull w_2 state) {
      return this.a.a(position, state);
   }

   @Nullable
   public final CameraPosition b() {
      return this.a.b();
   }

   /**
    * Unlike the other getters, this never consults the wrapped animation and always answers null.
    */
   @Nullable
   public final h c() {
      return null;
   }

   @Nullable
   public final r_2<CameraPosition, Long> d() {
      return this.a.d();
   }

   @NonNull
   public final e_2 e() {
      return this.a;
   }

   public final boolean f() {
      return this.a.f();
   }

   public final boolean g() {
      return this.a.g();
   }
}
