package com.google.android.libraries.navigation.internal.aic;

/**
 * Declares the read methods that r_2 and its builder share.
 */
public interface t_2 extends com.google.android.libraries.navigation.internal.agt.cl_2 {
   int a();

   cw_2 a(int index);

   p_2 b();

   boolean e();
}
