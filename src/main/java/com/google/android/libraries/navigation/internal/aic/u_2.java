package com.google.android.libraries.navigation.internal.aic;

/**
 * Declares the list read methods that s_2 and its builder share.
 */
public interface u_2 extends com.google.android.libraries.navigation.internal.agt.cl_2 {
   int a();

   cw_2 b(int index);
}
