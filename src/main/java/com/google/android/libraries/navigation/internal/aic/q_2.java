/*
 * Declares the read methods that p_2 and its builder share, so callers can query either one
 * through this type.
 */
package com.google.android.libraries.navigation.internal.aic;

public interface q_2 extends com.google.android.libraries.navigation.internal.agt.cl_2 {
   boolean F_();

   com.google.android.libraries.navigation.internal.afj.n_2 a();

   boolean b();

   boolean e();

   boolean f();

   boolean g();

   boolean h();

   boolean i();
}
