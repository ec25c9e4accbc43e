/*
 * Declares eight no-argument accessors that each return a different component; the last, h(),
 * returns an ec_2, which is a Runnable.
 */
package com.google.android.libraries.navigation.internal.add;

public interface dz_2 {

    com.google.android.libraries.navigation.internal.aj.a_2 a();

    com.google.android.libraries.navigation.internal.hh.c_2 b();

    com.google.android.libraries.navigation.internal.hv.a_2 c();

    com.google.android.libraries.navigation.internal.pd.h d();

    com.google.android.libraries.navigation.internal.pe.d_2 e();

    com.google.android.libraries.navigation.internal.qa.h f();

    com.google.android.libraries.navigation.internal.rq.bz_2 g();

    ec_2 h();
}
